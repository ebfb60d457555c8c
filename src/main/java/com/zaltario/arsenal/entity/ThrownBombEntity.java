/*
 * A thrown bomb projectile that deals a small direct hit and then explodes where it lands. The
 * kind set at throw time picks the direct damage, the blast radius and whether the blast breaks
 * blocks, and the poison kind adds area poison. On impact, the base onHit sends entity hits to
 * onHitEntity; explode then runs on the server and removes the bomb. The kind is saved by name so
 * it survives reloads.
 */
package com.zaltario.arsenal.entity;

import com.zaltario.arsenal.registry.Bomb;
import com.zaltario.arsenal.registry.ModEntityTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class ThrownBombEntity extends ThrowableItemProjectile {
    private static final float NORMAL_EXPLOSION_RADIUS = 2.0F;
    private static final float POISON_EXPLOSION_RADIUS = 1.25F;
    private static final float GOLDEN_EXPLOSION_RADIUS = 2.5F;

    /**
     * This defaults to NORMAL for bombs made through the entity type factory, for example when
     * loading from disk before readAdditionalSaveData fills it.
     */
    private Kind kind = Kind.NORMAL;

    public ThrownBombEntity(final EntityType<? extends ThrownBombEntity> entityType, final Level level) {
        super(entityType, level);
    }

    public ThrownBombEntity(final Level level, final LivingEntity shooter, final Kind kind) {
        super(ModEntityTypes.THROWN_BOMB.get(), shooter, level);
        this.kind = kind;
    }

    @Override
    protected void onHit(final HitResult result) {
        super.onHit(result);
        // The explosion and discard happen only on the server, and the client waits for the server
        // to remove the entity.
        if (level() instanceof ServerLevel) {
            explode();
        }
    }

    @Override
    protected void onHitEntity(final EntityHitResult result) {
        super.onHitEntity(result);
        // When there is no owner, the bomb itself is credited as the cause of the damage.
        result.getEntity().hurt(damageSources().thrown(this, getOwner() == null ? this : getOwner()), directHitDamage());
    }

    private void explode() {
        if (kind == Kind.POISON) {
            for (LivingEntity living : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(POISON_EXPLOSION_RADIUS))) {
                living.addEffect(new MobEffectInstance(MobEffects.POISON, 120, 0), getOwner());
            }
        }
        // Only golden bombs break blocks. The other kinds still damage and knock back entities but
        // leave the terrain intact.
        Level.ExplosionInteraction interaction = kind == Kind.GOLDEN
                ? Level.ExplosionInteraction.TNT
                : Level.ExplosionInteraction.NONE;
        level().explode(this, getX(), getY(), getZ(), explosionRadius(), interaction);
        discard();
    }

    private float explosionRadius() {
        // Both this switch and the damage switch below cover every Kind, so a new kind must add
        // its radius and its damage.
        return switch (kind) {
            case NORMAL -> NORMAL_EXPLOSION_RADIUS;
            case POISON -> POISON_EXPLOSION_RADIUS;
            case GOLDEN -> GOLDEN_EXPLOSION_RADIUS;
        };
    }

    private float directHitDamage() {
        return switch (kind) {
            case NORMAL -> 1.0F;
            case POISON -> 0.5F;
            case GOLDEN -> 1.5F;
        };
    }

    @Override
    protected Item getDefaultItem() {
        return Bomb.BOMB.get();
    }

    @Override
    public void addAdditionalSaveData(final CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putString("BombKind", kind.name());
    }

    @Override
    public void readAdditionalSaveData(final CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // A missing tag keeps the current kind, and an unrecognised name falls back to NORMAL
        // instead of failing the load.
        if (compound.contains("BombKind")) {
            try {
                kind = Kind.valueOf(compound.getString("BombKind"));
            } catch (IllegalArgumentException ignored) {
                kind = Kind.NORMAL;
            }
        }
    }

    public enum Kind {
        NORMAL,
        POISON,
        GOLDEN
    }
}
