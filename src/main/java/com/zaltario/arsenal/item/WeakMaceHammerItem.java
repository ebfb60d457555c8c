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
 * Mace / warhammer style sword: extra direct damage and knockback plus light AOE damage and knockback.
 */
public class WeakMaceHammerItem extends SwordItem {
    private static final float BONUS_DAMAGE = 2F;
    private static final float AOE_DAMAGE = 1F;
    private static final float KNOCKBACK_STRENGTH = 1.2F;
    private static final float AOE_KNOCKBACK_STRENGTH = 0.6F;
    private static final double AOE_RADIUS = 2.5D;
    private final WeaponHitEffects onHitEffects;

    public WeakMaceHammerItem(Tier tier, int attackDamageBonus, float attackSpeed, Properties properties) {
        this(tier, attackDamageBonus, attackSpeed, properties, WeaponHitEffects.NONE);
    }

    public WeakMaceHammerItem(Tier tier, int attackDamageBonus, float attackSpeed, Properties properties, WeaponHitEffects onHitEffects) {
        super(tier, properties.attributes(createAttributes(tier, attackDamageBonus, attackSpeed)));
        this.onHitEffects = onHitEffects;
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        boolean result = super.hurtEnemy(stack, target, attacker);
        if (!attacker.level().isClientSide) {
            DamageSource source = damageSourceFor(attacker);
            // This is a separate hurt call on top of the sword's own damage, using the same damage
            // source. The sword's hit has just started the target's hurt cooldown, which would
            // swallow this smaller hit, so the cooldown is cleared first.
            target.invulnerableTime = 0;
            target.hurt(source, BONUS_DAMAGE);
            applyKnockback(attacker, target, KNOCKBACK_STRENGTH);

            // Unlike the broad sword, this box grows 2.5 on every axis, so it also reaches
            // entities above and below the target.
            AABB box = target.getBoundingBox().inflate(AOE_RADIUS);
            List<LivingEntity> nearby = attacker.level().getEntitiesOfClass(
                    LivingEntity.class,
                    box,
                    entity -> entity != attacker && entity != target && entity.isAlive()
            );
            for (LivingEntity entity : nearby) {
                entity.hurt(source, AOE_DAMAGE);
                // Splash knockback is half the direct strength: 0.6 versus 1.2.
                applyKnockback(attacker, entity, AOE_KNOCKBACK_STRENGTH);
            }
        }
        onHitEffects.applyToTarget(target, attacker);
        return result;
    }

    private static void applyKnockback(LivingEntity attacker, LivingEntity target, float strength) {
        // The direction runs from the target toward the attacker. knockback pushes the opposite
        // way, which is away from the attacker.
        double dx = attacker.getX() - target.getX();
        double dz = attacker.getZ() - target.getZ();
        // Entities at (almost) the same spot get a random direction
        if (dx * dx + dz * dz < 1.0E-4D) {
            // Each component falls in [-0.5, 0.5).
            dx = attacker.getRandom().nextDouble() - 0.5D;
            dz = attacker.getRandom().nextDouble() - 0.5D;
        }
        target.knockback(strength, dx, dz);
    }

    private static DamageSource damageSourceFor(LivingEntity attacker) {
        if (attacker instanceof Player player) {
            return attacker.damageSources().playerAttack(player);
        }
        return attacker.damageSources().mobAttack(attacker);
    }
}
