// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.neoforged.neoforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** No socket: each payload is encoded, decoded and handed to its handler with the server player. */
public final class PacketDistributor {
    /** Every payload the client has sent, in order, as a network log. */
    public static final List<CustomPacketPayload> SENT_TO_SERVER = new ArrayList<>();

    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(payload);
        for (CustomPacketPayload other : payloads) {
            deliver(other);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload) {
        SENT_TO_SERVER.add(payload);
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.TO_SERVER.get(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("Unregistered payload " + payload.type().id());
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registration.codec().encode(buffer, payload);
        T received = registration.codec().decode(buffer);
        Player sender = Minecraft.getInstance().player.server;
        registration.handler().handle(received, new IPayloadContext() {
            @Override
            public Player player() {
                return sender;
            }

            @Override
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                // NeoForge queues the task on the server's main thread; this stub runs it at once,
                // on the sending thread, and returns an already completed future.
                task.run();
                return CompletableFuture.completedFuture(null);
            }
        });
    }
}
