// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.neoforged.neoforge.client.event;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
    private final ParticleEngine engine;

    public RegisterParticleProvidersEvent(ParticleEngine engine) {
        this.engine = engine;
    }

    /**
     * The sprite set is the texture list of assets/(ns)/particles/(path).json, each texture read from
     * assets/(ns)/textures/particle/: a missing description or texture fails, as the game's resource loading does.
     */
    public <T extends SimpleParticleType> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        // This stub reads the description and textures from the classpath at once, while the game
        // only records the registration and fills the sprite set during its later resource reload.
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        List<ResourceLocation> textures = new ArrayList<>();
        for (JsonElement texture : JsonParser.parseString(read("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json"))
                .getAsJsonObject().getAsJsonArray("textures")) {
            ResourceLocation textureId = ResourceLocation.parse(texture.getAsString());
            read("assets/" + textureId.getNamespace() + "/textures/particle/" + textureId.getPath() + ".png");
            textures.add(textureId);
        }
        SpriteSet sprites = random -> textures.get(random.nextInt(textures.size()));
        engine.register(type, registration.create(sprites));
    }

    private static String read(String path) {
        try (InputStream in = RegisterParticleProvidersEvent.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("Missing resource " + path);
            }
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
