/*
 * Plain sword whose hurtEnemy keeps the sword's normal hit result and then applies the configured
 * WeaponHitEffects to the target. The effects object decides on slowness, fire and poison, and
 * does nothing on the client.
 */
package com.zaltario.arsenal.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

/**
 * Vanilla-style sword with optional on-hit status effects (no AOE).
 */
public class ConfigurableSwordItem extends SwordItem {
    private final WeaponHitEffects onHitEffects;

    public ConfigurableSwordItem(Tier tier, int attackDamageBonus, float attackSpeed, Properties properties) {
        // With NONE the weapon behaves like an ordinary sword.
        this(tier, attackDamageBonus, attackSpeed, properties, WeaponHitEffects.NONE);
    }

    public ConfigurableSwordItem(Tier tier, int attackDamageBonus, float attackSpeed, Properties properties, WeaponHitEffects onHitEffects) {
        super(tier, properties.attributes(createAttributes(tier, attackDamageBonus, attackSpeed)));
        this.onHitEffects = onHitEffects;
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The superclass result is returned unchanged, so the hit counts exactly as an ordinary
        // sword's would.
        boolean result = super.hurtEnemy(stack, target, attacker);
        onHitEffects.applyToTarget(target, attacker);
        return result;
    }
}
