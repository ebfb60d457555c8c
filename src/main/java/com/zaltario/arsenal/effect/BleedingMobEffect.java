/*
 * Defines a harmful effect that, on every tenth tick, deals generic damage scaled to the target's
 * max health and sprays blood drop particles from the server.
 */
package com.zaltario.arsenal.effect;

import com.zaltario.arsenal.registry.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BleedingMobEffect extends MobEffect {
    public BleedingMobEffect() {
        super(MobEffectCategory.HARMFUL, 0x8c1111);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(final int tickCount, final int amplifier) {
        return tickCount % 10 == 0;
    }

    @Override
    public boolean applyEffectTick(final LivingEntity entity, final int amplifier) {
        if (!entity.level().isClientSide) {
            // The damage is 2.5% of max health, so a mob with 20 health takes 0.5 per application,
            // which is 1 per second at 20 ticks a second.
            float tickDamage = entity.getMaxHealth() * 0.025F;
            entity.hurt(entity.damageSources().generic(), tickDamage);
        }
        // Particles are sent by the server so nearby clients see them, centred at half the hitbox
        // height and spread by a fraction of its size.
        if (entity.level() instanceof ServerLevel serverLevel) {
            double y = entity.getY() + entity.getBbHeight() * 0.5D;
            serverLevel.sendParticles(ModParticles.BLOOD_DROP.get(), entity.getX(), y, entity.getZ(),
                    4, entity.getBbWidth() * 0.35D, entity.getBbHeight() * 0.25D,
                    entity.getBbWidth() * 0.35D, 0.02D);
        }
        // Returning true keeps the effect active until its duration runs out.
        return true;
    }
}
