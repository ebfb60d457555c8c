// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.core;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface RegistryAccess {
    <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key);

    /** The built-in registries plus the given data-pack ones. */
    static RegistryAccess withDynamic(Map<ResourceLocation, Registry<?>> dynamic) {
        return new RegistryAccess() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
                Registry<?> registry = dynamic.containsKey(key.location()) ? dynamic.get(key.location()) : BuiltInRegistries.byKey(key.location());
                if (registry == null) {
                    // The message names only the registry's location, where the game's names the
                    // whole registry key.
                    throw new IllegalStateException("Missing registry: " + key.location());
                }
                return (Registry<E>) registry;
            }
        };
    }
}
