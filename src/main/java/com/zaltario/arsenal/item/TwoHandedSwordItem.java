package com.zaltario.arsenal.item;

import net.minecraft.world.item.Tier;

/**
 * A configurable sword that must be held in both hands. The item itself adds nothing; ModEvents
 * keeps it out of the off hand.
 */
public class TwoHandedSwordItem extends ConfigurableSwordItem {
    public TwoHandedSwordItem(Tier tier, int attackDamageBonus, float attackSpeed, Properties properties, WeaponHitEffects onHitEffects) {
        super(tier, attackDamageBonus, attackSpeed, properties, onHitEffects);
    }
}
