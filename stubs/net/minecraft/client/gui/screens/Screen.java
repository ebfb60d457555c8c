// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component title;
    protected int width;
    protected int height;

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
