/*
 * Once per client tick, before the tick runs, decides whether the player is holding use with a
 * reach spear in the main hand. Holding requires no open screen, the use key down, and the spear
 * item off cooldown. The result is mirrored into SpearHoldClientState for rendering, and
 * SpearHoldPayload is sent only when it differs from wasHolding, so the server gets one message
 * per change instead of one per tick.
 */
package com.zaltario.arsenal.client;

import com.zaltario.arsenal.ArsenalMod;
import com.zaltario.arsenal.item.ReachSpearItem;
import com.zaltario.arsenal.network.SpearHoldPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = ArsenalMod.MOD_ID, value = Dist.CLIENT)
public final class SpearClientEvents {
    private static boolean wasHolding;

    private SpearClientEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Pre event) {
        LocalPlayer player = Minecraft.getInstance().player;
        Minecraft minecraft = Minecraft.getInstance();
        // With no player, both the local flag and the shared state reset, so the next time holding
        // becomes true it is treated as a change and sent.
        if (player == null) {
            wasHolding = false;
            SpearHoldClientState.stop();
            return;
        }

        ItemStack stack = player.getMainHandItem();
        // Opening any screen counts as releasing, even if the use key stays down.
        boolean isHolding = minecraft.screen == null
                && minecraft.options.keyUse.isDown()
                && stack.getItem() instanceof ReachSpearItem
                && !player.getCooldowns().isOnCooldown(stack.getItem());
        if (isHolding) {
            SpearHoldClientState.start(player, InteractionHand.MAIN_HAND);
        } else {
            SpearHoldClientState.stop();
        }

        if (isHolding != wasHolding) {
            PacketDistributor.sendToServer(new SpearHoldPayload(isHolding));
            wasHolding = isHolding;
        }
    }
}
