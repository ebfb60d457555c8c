// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<? extends Registry<R>> registryKey;
    private final ResourceLocation id;

    protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        this.registryKey = registryKey;
        this.id = id;
    }

    /** Fails until the registry event has filled the entry. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // This stub looks the value up again on every call, whereas NeoForge binds once to the
        // registry's holder and reuses it.
        Registry<?> registry = BuiltInRegistries.byKey(registryKey.location());
        Object value = registry == null ? null : registry.get(id);
        if (value == null) {
            throw new NullPointerException("Trying to access unbound value: " + id);
        }
        return (T) value;
    }

    @Override
    public R value() {
        return get();
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + id + "}";
    }
}
