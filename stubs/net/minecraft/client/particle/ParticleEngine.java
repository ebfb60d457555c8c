// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;

/** Holds the providers and keeps every particle it makes; nothing is drawn. */
public class ParticleEngine {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new LinkedHashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public <T extends SimpleParticleType> void register(ParticleType<T> type, ParticleProvider<T> provider) {
        providers.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<SimpleParticleType> provider = (ParticleProvider<SimpleParticleType>) providers.get(type);
        if (provider == null) {
            // Throws here; the game's createParticle returns null for a type with no provider.
            throw new IllegalStateException("No particle provider for " + type);
        }
        Particle particle = provider.createParticle(type, level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Never pruned here, unlike the game, which drops particles once they expire.
        particles.add(particle);
        return particle;
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends SimpleParticleType> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
