/*
 * Helpers the tests share: spawning a zombie, putting an item in a hand, advancing a level by
 * ticks, comparing an effect and capturing what a step writes to standard error.
 */
package com.zaltario.arsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** Small steps the tests take in a stand-in world. */
final class Worlds {
    /**
     * A box 200 blocks on a side centred on the origin, for searches over the whole test area.
     */
    static final AABB EVERYWHERE = new AABB(-100, -100, -100, 100, 100, 100);

    private Worlds() {
    }

    static Mob zombie(Level level, double x, double y, double z) {
        // The position is set before addFreshEntity, so the zombie enters the level where it
        // stands.
        Mob zombie = EntityType.ZOMBIE.create(level);
        zombie.setPos(x, y, z);
        level.addFreshEntity(zombie);
        return zombie;
    }

    static ItemStack hold(Player player, InteractionHand hand, ItemLike item) {
        ItemStack stack = new ItemStack(item);
        // The same stack is returned, so a test can watch what the game does to the held item.
        player.setItemInHand(hand, stack);
        return stack;
    }

    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    static void assertEffect(LivingEntity entity, MobEffectInstance expected) {
        MobEffectInstance effect = entity.getEffect(expected.getEffect());
        assertEquals(expected.getAmplifier(), effect.getAmplifier());
        assertEquals(expected.getDuration(), effect.getDuration());
    }

    /** What the step writes to the log (standard error). */
    static String logOf(Runnable step) {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            step.run();
        } finally {
            // Restored in finally, so a step that throws does not leave standard error redirected.
            System.setErr(err);
        }
        return log.toString();
    }
}
