/*
 * Wires three client-to-server packets to server actions. The two back-slot packets call BackSlot
 * for the sending player, and the spear-hold packet may play a use sound. Each handler passes its
 * work to enqueueWork instead of touching the player where the packet is received.
 */
package com.zaltario.arsenal.network;

import com.zaltario.arsenal.ArsenalMod;
import com.zaltario.arsenal.backslot.BackSlot;
import com.zaltario.arsenal.item.ReachSpearItem;
import com.zaltario.arsenal.registry.ModSoundEvents;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Registers the packets the client sends. Each handler runs on the server thread for the sending
 * player.
 */
@EventBusSubscriber(modid = ArsenalMod.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public final class ModPayloads {
    private ModPayloads() {
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // The payload version string; both sides must agree on it before these payloads are
        // accepted.
        PayloadRegistrar registrar = event.registrar("1");
        // The payload's contents are never read. The server acts on the sender alone, cast to
        // ServerPlayer because these payloads only travel to the server.
        registrar.playToServer(BackSlotClickPayload.TYPE, BackSlotClickPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> BackSlot.clickInventorySlot((ServerPlayer) context.player())));
        registrar.playToServer(QuickEquipBackSlotPayload.TYPE, QuickEquipBackSlotPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> BackSlot.quickSwapSelected((ServerPlayer) context.player())));
        registrar.playToServer(SpearHoldPayload.TYPE, SpearHoldPayload.STREAM_CODEC, ModPayloads::handleSpearHold);
    }

    private static void handleSpearHold(SpearHoldPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            // The main hand is read when the queued work runs, not when the packet arrives.
            ItemStack stack = player.getMainHandItem();
            // Only the start of a hold makes a sound, and only with a spear in the main hand.
            if (payload.holding() && stack.getItem() instanceof ReachSpearItem) {
                // A null player in playSound sends the sound to every nearby client, the holder
                // included; ModSoundEvents picks the sound from the held stack.
                player.level().playSound(null, player.getX(), player.getY(), player.getZ(), ModSoundEvents.use(stack), SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        });
    }
}
