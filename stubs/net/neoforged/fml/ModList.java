// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.neoforged.fml;

import java.util.List;
import java.util.Set;

/** The ids of the loaded mods, set by the loader before any mod class loads. */
public final class ModList {
    private static ModList instance = new ModList(Set.of());

    private final Set<String> loaded;

    private ModList(Set<String> loaded) {
        this.loaded = loaded;
    }

    public static ModList get() {
        return instance;
    }

    public static void setLoaded(Set<String> modIds) {
        instance = new ModList(Set.copyOf(modIds));
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }

    public List<String> ids() {
        return loaded.stream().sorted().toList();
    }
}
