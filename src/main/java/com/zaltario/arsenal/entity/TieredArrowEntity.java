/*
 * An arrow that can carry bonus damage and an amethyst flag. An amethyst arrow shatters into eight
 * shard projectiles and a spray of amethyst particles the first time it hits a block or an entity.
 * Both hit handlers run the vanilla arrow behaviour first and then call the shared burst routine.
 * That routine acts only on the server and sets a burst flag, so the shatter happens at most once.
 * The bonus damage, amethyst and burst values are written to save data and read back, so a stuck
 * arrow that already burst does not burst again after a reload.
 */
package com.zaltario.arsenal.entity;

import com.zaltario.arsenal.registry.ModEntityTypes;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class TieredArrowEntity extends AbstractArrow {
    private static final int SHRAPNEL_COUNT = 8;
    private static final float SHRAPNEL_SPEED = 0.65F;
    private static final float SHRAPNEL_INACCURACY = 4.0F;

    private double bonusDamage;
    private boolean amethyst;
    /**
     * This is set on the first burst and saved, so a later hit, such as striking a block after an
     * entity, spawns nothing.
     */
    private boolean burst;

    public TieredArrowEntity(final EntityType<? extends TieredArrowEntity> entityType, final Level level) {
        super(entityType, level);
    }

    public TieredArrowEntity(final Level level, final LivingEntity shooter, final ItemStack pickupItemStack,
                             final ItemStack weaponStack, final double bonusDamage, final boolean amethyst,
                             final boolean shrapnel) {
        super(ModEntityTypes.TIERED_ARROW.get(), shooter, level, pickupItemStack, weaponStack);
        this.bonusDamage = bonusDamage;
        this.amethyst = amethyst;
    }

    public TieredArrowEntity(final Level level, final double x, final double y, final double z,
                             final ItemStack pickupItemStack, final double bonusDamage, final boolean amethyst,
                             final boolean shrapnel) {
        // A positioned arrow has no firing weapon, so the pickup stack is passed as both the
        // pickup stack and the weapon stack.
        super(ModEntityTypes.TIERED_ARROW.get(), x, y, z, level, pickupItemStack, pickupItemStack);
        this.bonusDamage = bonusDamage;
        this.amethyst = amethyst;
    }

    @Override
    protected void onHitEntity(final EntityHitResult result) {
        super.onHitEntity(result);
        burstAmethystShrapnel();
    }

    @Override
    protected void onHitBlock(final BlockHitResult result) {
        super.onHitBlock(result);
        burstAmethystShrapnel();
    }

    private void burstAmethystShrapnel() {
        // Client copies stop here, so only the server spawns shards.
        if (level().isClientSide || !amethyst || burst) {
            return;
        }

        burst = true;
        if (level() instanceof ServerLevel serverLevel) {
            Vec3 origin = position();
            // This sends 24 shard particles, jittered up to 0.25 blocks on each axis, with speed
            // 0.08.
            serverLevel.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(Items.AMETHYST_SHARD)),
                    origin.x, origin.y, origin.z, 24, 0.25D, 0.25D, 0.25D, 0.08D);

            Entity owner = getOwner();
            RandomSource random = getRandom();
            for (int i = 0; i < SHRAPNEL_COUNT; i++) {
                AmethystShardProjectile shard = new AmethystShardProjectile(serverLevel, origin.x, origin.y, origin.z);
                // Shards share the arrow's owner, so their hits are credited to whoever fired the
                // arrow.
                shard.setOwner(owner);
                Vec3 direction = randomDirection(random);
                // Each shard flies at speed 0.65 along its random direction, with spread from an
                // inaccuracy of 4.
                shard.shoot(direction.x, direction.y, direction.z, SHRAPNEL_SPEED, SHRAPNEL_INACCURACY);
                serverLevel.addFreshEntity(shard);
            }
        }
    }

    private static Vec3 randomDirection(final RandomSource random) {
        // x and z span -1 to 1 while y spans -0.05 to 0.30, so after normalising, the shards fan
        // out mostly sideways with a slight upward tilt. For example, (0.5, 0.1, -0.5) has length
        // about 0.714 and normalises to about (0.70, 0.14, -0.70).
        double x = random.nextDouble() * 2.0D - 1.0D;
        double y = random.nextDouble() * 0.35D - 0.05D;
        double z = random.nextDouble() * 2.0D - 1.0D;
        Vec3 direction = new Vec3(x, y, z);
        // A near-zero vector cannot be normalized, so use a fixed direction instead
        return direction.lengthSqr() < 1.0E-4D ? new Vec3(0.0D, 0.05D, 1.0D) : direction.normalize();
    }

    @Override
    public void addAdditionalSaveData(final CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putDouble("ArsenalBonusDamage", bonusDamage);
        compound.putBoolean("ArsenalAmethyst", amethyst);
        compound.putBoolean("ArsenalBurst", burst);
    }

    @Override
    public void readAdditionalSaveData(final CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Missing keys read as 0 and false, so an arrow saved without these tags loads as a plain
        // arrow that has not burst.
        bonusDamage = compound.getDouble("ArsenalBonusDamage");
        amethyst = compound.getBoolean("ArsenalAmethyst");
        burst = compound.getBoolean("ArsenalBurst");
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return ItemStack.EMPTY;
    }
}
