/*
 * Holds shared static client state for a spear hold: whether it is active, the hand, and the tick
 * it began. SpearClientEvents calls start or stop each tick, and the spear renderers read
 * isHolding and holdProgress.
 */
package com.zaltario.arsenal.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public final class SpearHoldClientState {
    private static boolean holding;
    private static InteractionHand hand = InteractionHand.MAIN_HAND;
    private static int startTick;

    private SpearHoldClientState() {
    }

    public static void start(LocalPlayer player, InteractionHand interactionHand) {
        // startTick is recorded only on the transition into holding, so the per-tick start calls
        // keep the original start.
        if (!holding) {
            startTick = player.tickCount;
        }
        holding = true;
        hand = interactionHand;
    }

    public static void stop() {
        holding = false;
        hand = InteractionHand.MAIN_HAND;
        startTick = 0;
    }

    public static boolean isHolding(LocalPlayer player, InteractionHand interactionHand, ItemStack stack) {
        return holding && hand == interactionHand && player.getItemInHand(interactionHand) == stack;
    }

    public static float holdProgress(LocalPlayer player, ItemStack stack, float partialTick) {
        if (!holding) {
            return 0.0F;
        }
        // For example, with a start at tick 100, tick 110 now, a partial tick of 0.5 and a use
        // duration of 21, heldTicks is 10.5 and progress is 0.5; the result is clamped to 0
        // through 1.
        float heldTicks = player.tickCount - startTick + partialTick;
        return Math.max(0.0F, Math.min(heldTicks / stack.getUseDuration(player), 1.0F));
    }
}
