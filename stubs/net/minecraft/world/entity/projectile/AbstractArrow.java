// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/** Flies by its motion with gravity and drag, hits the first living entity in its path, and stops on the ground. */
public abstract class AbstractArrow extends Projectile {
    public Pickup pickup = Pickup.DISALLOWED;
    private double baseDamage = 2.0D;
    private boolean inGround;
    private ItemStack pickupItemStack;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.pickupItemStack = getDefaultPickupItem();
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, ItemStack weapon) {
        this(type, level);
        // weapon is ignored here; the game keeps a copy of it and reads its piercing level from
        // it.
        this.pickupItemStack = pickupItemStack.copy();
        setOwner(owner);
        setPos(owner.getX(), owner.getEyeY() - 0.1D, owner.getZ());
        if (owner instanceof Player) {
            this.pickup = Pickup.ALLOWED;
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (inGround) {
            return;
        }
        Vec3 start = position();
        Vec3 end = start.add(getDeltaMovement());
        EntityHitResult hit = findHitEntity(start, end);
        if (hit != null) {
            onHitEntity(hit);
            if (isRemoved()) {
                return;
            }
        }
        setPos(end.x(), end.y(), end.z());
        // Blocks are ignored, unlike the game: the arrow lands only on reaching y 0.
        if (getY() <= 0.0D) {
            setPos(getX(), 0.0D, getZ());
            setDeltaMovement(Vec3.ZERO);
            inGround = true;
            return;
        }
        setDeltaMovement(getDeltaMovement().scale(0.99D).add(new Vec3(0.0D, -0.05D, 0.0D)));
    }

    /** The nearest living entity, other than the owner, that the box sweeps into on the way to end. */
    protected EntityHitResult findHitEntity(Vec3 start, Vec3 end) {
        return level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().expandTowards(end.add(start.scale(-1.0D))),
                        entity -> entity != getOwner() && entity.isAlive())
                .stream()
                .min(Comparator.comparingDouble(entity -> entity.position().add(start.scale(-1.0D)).length()))
                .map(EntityHitResult::new)
                .orElse(null);
    }

    /** A plain arrow deals its speed times its base damage, then stays in the target. */
    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity owner = getOwner();
        // Unlike the game, no critical-hit bonus, piercing, fire or knockback applies.
        float damage = (float) Math.ceil(getDeltaMovement().length() * baseDamage);
        if (result.getEntity().hurt(damageSources().arrow(this, owner == null ? this : owner), damage)) {
            discard();
        } else {
            setDeltaMovement(getDeltaMovement().scale(-0.1D));
        }
    }

    public void playerTouch(Player player) {
        // The game also waits for the arrow to stop shaking and plays the pickup animation via
        // take; neither happens here.
        if (!level().isClientSide && inGround && tryPickup(player)) {
            discard();
        }
    }

    protected boolean tryPickup(Player player) {
        return switch (pickup) {
            case ALLOWED -> player.getInventory().add(getPickupItem());
            case CREATIVE_ONLY -> player.hasInfiniteMaterials();
            case DISALLOWED -> false;
        };
    }

    protected ItemStack getPickupItem() {
        return pickupItemStack.copy();
    }

    public ItemStack getPickupItemStackOrigin() {
        return pickupItemStack;
    }

    protected abstract ItemStack getDefaultPickupItem();

    public boolean isInGround() {
        return inGround;
    }

    public double getBaseDamage() {
        return baseDamage;
    }

    public void setBaseDamage(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    public enum Pickup {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY
    }
}
