package com.zaltario.arsenal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Small steps the tests take in a stand-in world. */
final class Worlds {
    private Worlds() {
    }

    static Mob zombie(Level level, double x, double y, double z) {
        Mob zombie = EntityType.ZOMBIE.create(level);
        zombie.setPos(x, y, z);
        level.addFreshEntity(zombie);
        return zombie;
    }

    static ItemStack hold(Player player, InteractionHand hand, ItemLike item) {
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(hand, stack);
        return stack;
    }
}
