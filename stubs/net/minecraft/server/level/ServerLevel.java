// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<SentParticles> particles = new ArrayList<>();
    private final MinecraftServer server;
    /** The level of the client that has joined, which is sent the entities added here. */
    public ClientLevel client;

    public ServerLevel(MinecraftServer server) {
        super(false, server.registryAccess());
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /**
     * Adds the entity and, as the spawn and entity-data packets do, makes the client's copy with
     * its type's factory, in the same place and motion, with the synched values that differ from
     * their defaults. Types that the stand-in cannot build from their factory have no copy.
     */
    @Override
    public boolean addFreshEntity(Entity entity) {
        Entity copy = client == null ? null : entity.getType().create(client);
        if (copy != null) {
            copy.setPos(entity.getX(), entity.getY(), entity.getZ());
            copy.setDeltaMovement(entity.getDeltaMovement());
            copy.setYRot(entity.getYRot());
            copy.setXRot(entity.getXRot());
            List<SynchedEntityData.DataValue<?>> values = entity.getEntityData().getNonDefaultValues();
            if (values != null) {
                copy.getEntityData().assignValues(values.stream().<SynchedEntityData.DataValue<?>>map(SynchedEntityData.DataValue::carried).toList());
            }
            client.addFreshEntity(copy);
        }
        return super.addFreshEntity(entity);
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        particles.add(new SentParticles(type, x, y, z, count, xDist, yDist, zDist, speed));
        return count;
    }

    public record SentParticles(ParticleOptions type, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
    }
}
