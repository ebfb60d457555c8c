// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    public final KeyMapping keyUse = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, "key.categories.gameplay");
    /** Every key in the controls screen; mods' keys are added when they register them. */
    public KeyMapping[] keyMappings = {keyUse};
}
