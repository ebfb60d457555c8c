/*
 * Declares a data-less payload whose sending alone is a request to quick-equip into the back slot.
 * It uses a single shared instance and a codec that puts no bytes on the wire.
 */
package com.zaltario.arsenal.network;

import com.zaltario.arsenal.ArsenalMod;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Empty payload requesting a quick equip into the back slot.
 */
public record QuickEquipBackSlotPayload() implements CustomPacketPayload {

    public static final QuickEquipBackSlotPayload INSTANCE   = new QuickEquipBackSlotPayload();
    /**
     * The mod-namespaced id "quick_equip_back_slot" is what keeps this payload apart from
     * back_slot_click, which has the same empty shape.
     */
    public static final Type<QuickEquipBackSlotPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(ArsenalMod.MOD_ID, "quick_equip_back_slot")
    );
    /**
     * Encoding writes nothing; decoding always yields INSTANCE, so the receiver learns only that
     * the request happened.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, QuickEquipBackSlotPayload> STREAM_CODEC =
            StreamCodec.unit(INSTANCE);

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
