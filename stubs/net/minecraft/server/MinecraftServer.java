// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.packs.resources.ResourceManager;

public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final ResourceManager resourceManager;

    public MinecraftServer(RegistryAccess registryAccess, ResourceManager resourceManager) {
        this.registryAccess = registryAccess;
        this.resourceManager = resourceManager;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }
}
