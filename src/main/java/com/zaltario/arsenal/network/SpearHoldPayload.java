/*
 * Sends one boolean saying whether the player is holding use with a spear. The composite codec
 * writes that single field and rebuilds the record through its constructor.
 */
package com.zaltario.arsenal.network;

import com.zaltario.arsenal.ArsenalMod;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Carries whether the player is holding use with a spear.
 */
public record SpearHoldPayload(boolean holding) implements CustomPacketPayload {

    public static final Type<SpearHoldPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(ArsenalMod.MOD_ID, "spear_hold")
    );
    /**
     * Encodes holding as one byte through ByteBufCodecs.BOOL. On decode, the value read is passed
     * straight to SpearHoldPayload::new, so a sent true arrives as a payload with holding true.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SpearHoldPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL, SpearHoldPayload::holding,
                    SpearHoldPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
