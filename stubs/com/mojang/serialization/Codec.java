// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package com.mojang.serialization;

/** Only the type: nothing in the stand-in saves to disk. */
public interface Codec<A> {
}
