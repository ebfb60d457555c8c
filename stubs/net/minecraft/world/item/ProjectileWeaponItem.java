// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.item;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> ARROW_ONLY = stack -> stack.getItem() instanceof ArrowItem;
    public static final Predicate<ItemStack> ARROW_OR_FIREWORK = ARROW_ONLY.or(stack -> stack.is(Items.FIREWORK_ROCKET));

    protected ProjectileWeaponItem(Item.Properties properties) {
        super(properties);
    }

    public Predicate<ItemStack> getSupportedHeldProjectiles() {
        return getAllSupportedProjectiles();
    }

    public abstract Predicate<ItemStack> getAllSupportedProjectiles();

    protected int getDurabilityUse(ItemStack projectile) {
        return 1;
    }

    /** An arrow made by the ammo's own arrow item (a plain arrow for anything else); the stand-in has no critical hits. */
    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean isCrit) {
        ArrowItem arrowItem = ammo.getItem() instanceof ArrowItem ammoItem ? ammoItem : (ArrowItem) Items.ARROW;
        return arrowItem.createArrow(level, ammo, shooter, weapon);
    }

    /**
     * Sends the projectile along the shooter's view turned by angle degrees about the vertical.
     * The stand-in shoots without random inaccuracy.
     */
    protected void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy, float angle, LivingEntity target) {
        Vec3 view = shooter.getViewVector(1.0F);
        double radians = Math.toRadians(angle);
        double x = view.x() * Math.cos(radians) + view.z() * Math.sin(radians);
        double z = -view.x() * Math.sin(radians) + view.z() * Math.cos(radians);
        projectile.shoot(x, view.y(), z, velocity, inaccuracy);
    }

    /** One item of ammo: taken from the stack, or a copy when intangible or for a creative shooter. */
    protected static ItemStack useAmmo(ItemStack weapon, ItemStack ammo, LivingEntity shooter, boolean intangible) {
        if (intangible || shooter.hasInfiniteMaterials()) {
            return ammo.copyWithCount(1);
        }
        return ammo.split(1);
    }
}
