/*
 * Defines a payload with no fields whose arrival alone signals a back-slot click. Because it
 * carries no data, one shared instance and a zero-byte codec are all it needs.
 */
package com.zaltario.arsenal.network;

import com.zaltario.arsenal.ArsenalMod;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Empty payload signalling a click on the back slot.
 */
public record BackSlotClickPayload() implements CustomPacketPayload {

    /**
     * Every instance of a record with no fields is equal, so this single object is what decoding
     * hands back.
     */
    public static final BackSlotClickPayload INSTANCE   = new BackSlotClickPayload();
    public static final Type<BackSlotClickPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(ArsenalMod.MOD_ID, "back_slot_click")
    );
    /**
     * StreamCodec.unit writes nothing to the buffer and always decodes to INSTANCE.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, BackSlotClickPayload> STREAM_CODEC =
            StreamCodec.unit(INSTANCE);

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
