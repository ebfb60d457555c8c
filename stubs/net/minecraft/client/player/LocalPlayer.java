// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    /** The server's copy of this player: where the connection delivers what the client sends. */
    public final ServerPlayer server;

    public LocalPlayer(ClientLevel level, GameProfile gameProfile, ServerPlayer server) {
        super(level, gameProfile);
        this.server = server;
    }
}
