// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.server.level;

import java.util.function.Supplier;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.attachment.AttachmentType;

public class ServerPlayer extends Player {
    /** The other end of this player's connection, when a client has joined. */
    public LocalPlayer client;

    public ServerPlayer(ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    /** Sends the attachment's value to this player's client through its sync codec. */
    public void syncData(Supplier<? extends AttachmentType<?>> type) {
        sync(type.get());
    }

    private <T> void sync(AttachmentType<T> type) {
        if (client == null || type.syncCodec() == null) {
            return;
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        type.syncCodec().encode(buffer, getData(() -> type));
        client.setData(() -> type, type.syncCodec().decode(buffer));
    }
}
