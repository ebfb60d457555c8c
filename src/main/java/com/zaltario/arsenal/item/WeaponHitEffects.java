/*
 * Immutable set of three on-hit flags that the melee weapons hold and call after each hit. The
 * presets cover no effects, slowness, slowness with fire, and all three.
 */
package com.zaltario.arsenal.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public record WeaponHitEffects(boolean slowness, boolean fireAspect, boolean poison) {
    public static final WeaponHitEffects NONE = new WeaponHitEffects(false, false, false);
    public static final WeaponHitEffects SLOWNESS = new WeaponHitEffects(true, false, false);
    public static final WeaponHitEffects SLOWNESS_FIRE = new WeaponHitEffects(true, true, false);
    public static final WeaponHitEffects SLOWNESS_FIRE_POISON = new WeaponHitEffects(true, true, true);

    /**
     * Durations are in ticks at 20 per second: slowness lasts 3 seconds, poison and fire 4
     * seconds.
     */
    private static final int SLOWNESS_TICKS = 60;
    private static final int POISON_TICKS = 80;
    private static final int FIRE_TICKS = 80;

    /**
     * Applies configured on-hit effects to a melee target. Server-side only.
     */
    public void applyToTarget(LivingEntity target, LivingEntity attacker) {
        if (attacker.level().isClientSide) {
            return;
        }
        if (slowness) {
            // Amplifier 0 is level I, and the attacker is passed as the source of the effect.
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, SLOWNESS_TICKS, 0), attacker);
        }
        if (fireAspect) {
            // Math.max only ever extends burning, so a target already on fire for 200 ticks keeps
            // 200 rather than dropping to 80.
            target.setRemainingFireTicks(Math.max(target.getRemainingFireTicks(), FIRE_TICKS));
        }
        if (poison) {
            target.addEffect(new MobEffectInstance(MobEffects.POISON, POISON_TICKS, 0), attacker);
        }
    }
}
