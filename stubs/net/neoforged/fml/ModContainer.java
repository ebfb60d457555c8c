// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.neoforged.fml;

/** The loader's handle on a loaded mod; the stand-in's carries nothing the mod reads. */
public class ModContainer {
}
