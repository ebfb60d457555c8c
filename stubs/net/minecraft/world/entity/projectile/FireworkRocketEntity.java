// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Projectile {
    private final ItemStack stack;

    public FireworkRocketEntity(Level level, ItemStack stack, Entity shooter, double x, double y, double z, boolean shotAtAngle) {
        super(EntityType.FIREWORK_ROCKET, level);
        this.stack = stack.copy();
        setOwner(shooter);
        // shotAtAngle is ignored; the game stores it and sets a lifetime.
        setPos(x, y, z);
    }

    public ItemStack getItem() {
        return stack;
    }
}
