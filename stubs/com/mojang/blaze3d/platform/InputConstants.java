// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    private InputConstants() {
    }

    public enum Type {
        KEYSYM,
        SCANCODE,
        MOUSE
    }
}
