/*
 * Defines a harmful effect that holds one movement-speed modifier; the effect system adds the
 * modifier while an instance is active and removes it when the instance ends, which restores the
 * speed.
 */
package com.zaltario.arsenal.effect;

import com.zaltario.arsenal.ArsenalMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class StunningMobEffect extends MobEffect {
    /**
     * A fixed id under which the modifier is added and later found again to remove it.
     */
    private static final ResourceLocation SPEED_MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath(ArsenalMod.MOD_ID, "stunned");

    public StunningMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xd8d8a0);
        // -100% of the total movement speed, so a stunned entity cannot move while the effect
        // lasts.
        addAttributeModifier(Attributes.MOVEMENT_SPEED, SPEED_MODIFIER_ID, -1.0D, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }
}
