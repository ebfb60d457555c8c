// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package com.mojang.authlib.properties;

public record Property(String name, String value) {
}
