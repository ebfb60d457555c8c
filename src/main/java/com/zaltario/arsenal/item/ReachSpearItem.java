/*
 * Sword variant that adds 1.5 blocks to the holder's entity interaction range while held in the
 * main hand. It applies the configured on-hit effects after each hit and reports a fixed 20-tick
 * use duration. The reach comes from one extra attribute modifier, added to the sword's usual
 * damage and speed modifiers when the item is built.
 */
package com.zaltario.arsenal.item;

import com.zaltario.arsenal.ArsenalMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.component.ItemAttributeModifiers;

/**
 * Spear-style melee weapon with +1.5 blocks of interaction range.
 */
public class ReachSpearItem extends SwordItem {
    private static final double BONUS_REACH = 1.5D;
    /**
     * The ticks over which the client's hold pose rises to its aim; the spear starts no item use.
     */
    private static final int USE_DURATION = 20;
    /**
     * One id is shared by every spear, so the interaction range attribute holds at most one copy
     * of this bonus at a time.
     */
    private static final ResourceLocation REACH_MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath(ArsenalMod.MOD_ID, "spear_reach");
    private final WeaponHitEffects onHitEffects;

    public ReachSpearItem(Tier tier, int attackDamageBonus, float attackSpeed, Properties properties) {
        this(tier, attackDamageBonus, attackSpeed, properties, WeaponHitEffects.NONE);
    }

    public ReachSpearItem(Tier tier, int attackDamageBonus, float attackSpeed, Properties properties, WeaponHitEffects onHitEffects) {
        // The attribute component is fixed here at construction, so the reach bonus cannot change
        // per stack.
        super(tier, properties.attributes(createSpearAttributes(tier, attackDamageBonus, attackSpeed)));
        this.onHitEffects = onHitEffects;
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The effects run after the sword's own hit and do not change the returned result.
        boolean result = super.hurtEnemy(stack, target, attacker);
        onHitEffects.applyToTarget(target, attacker);
        return result;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // The value is the same for every stack and every holder.
        return USE_DURATION;
    }

    private static ItemAttributeModifiers createSpearAttributes(Tier tier, int attackDamageBonus, float attackSpeed) {
        // ADD_VALUE adds to the base value, so with a player's default interaction range of 3
        // blocks the spear reaches 4.5. Under MAINHAND the bonus does not apply while the spear
        // sits in the off hand.
        return createAttributes(tier, attackDamageBonus, attackSpeed).withModifierAdded(
                Attributes.ENTITY_INTERACTION_RANGE,
                new AttributeModifier(REACH_MODIFIER_ID, BONUS_REACH, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND
        );
    }
}
