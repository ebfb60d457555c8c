/*
 * Sword whose hit, on the server, also deals splash damage to living entities near the target,
 * then applies the configured on-hit effects to the target alone. hurtEnemy runs the sword's usual
 * hit first and gathers entities in a box grown from the target's bounding box. It then hurts each
 * of them with a player or mob attack source chosen by damageSourceFor.
 */
package com.zaltario.arsenal.item;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.phys.AABB;

/**
 * A broad melee weapon.
 * Each hit also deals 1 damage to living entities within a box around the target
 * (2.5 blocks horizontally, 0.25 blocks vertically).
 */
public class BroadSwordItem extends SwordItem {
    private static final float AOE_DAMAGE = 1F;
    private static final double AOE_RADIUS = 2.5D;
    private static final double AOE_VERTICAL = 0.25D;
    /**
     * Set to NONE when the four-argument constructor is used.
     */
    private final WeaponHitEffects onHitEffects;

    public BroadSwordItem(Tier tier, int attackDamageBonus, float attackSpeed, Properties properties) {
        this(tier, attackDamageBonus, attackSpeed, properties, WeaponHitEffects.NONE);
    }

    public BroadSwordItem(Tier tier, int attackDamageBonus, float attackSpeed, Properties properties, WeaponHitEffects onHitEffects) {
        super(tier, properties.attributes(createAttributes(tier, attackDamageBonus, attackSpeed)));
        this.onHitEffects = onHitEffects;
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        boolean result = super.hurtEnemy(stack, target, attacker);
        if (!attacker.level().isClientSide) {
            DamageSource source = damageSourceFor(attacker);
            // inflate grows each side, so a target 0.6 wide gives a box 5.6 blocks across
            // horizontally but only 0.5 taller than the target.
            AABB box = target.getBoundingBox().inflate(AOE_RADIUS, AOE_VERTICAL, AOE_RADIUS);
            List<LivingEntity> nearby = attacker.level().getEntitiesOfClass(
                    LivingEntity.class,
                    box,
                    entity -> entity != attacker && entity != target && entity.isAlive()
            );
            for (LivingEntity entity : nearby) {
                // An entity still in its hurt cooldown from a larger recent hit may take nothing
                // from this 1 damage.
                entity.hurt(source, AOE_DAMAGE);
            }
        }
        // Called on both sides, because applyToTarget itself returns early on the client.
        onHitEffects.applyToTarget(target, attacker);
        return result;
    }

    private static DamageSource damageSourceFor(LivingEntity attacker) {
        if (attacker instanceof Player player) {
            return attacker.damageSources().playerAttack(player);
        }
        return attacker.damageSources().mobAttack(attacker);
    }
}
