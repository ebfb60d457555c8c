// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    MODSDIR("mods");

    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    /** Under the game directory: the system property standin.gameDir, else the working directory. */
    public Path get() {
        return Path.of(System.getProperty("standin.gameDir", "")).toAbsolutePath().resolve(relative);
    }
}
