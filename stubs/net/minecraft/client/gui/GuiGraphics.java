// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Records what it is asked to draw, one line a call. */
public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();

    public void renderItem(ItemStack stack, int x, int y) {
        calls.add("item " + stack.getItem() + " " + x + " " + y);
    }

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        calls.add("decorations " + stack.getItem() + " " + x + " " + y);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        calls.add("fill " + minX + " " + minY + " " + maxX + " " + maxY + " " + Integer.toHexString(color));
    }

    public void renderTooltip(Font font, Component text, int x, int y) {
        calls.add("tooltip " + text.getString() + " " + x + " " + y);
    }

    public void renderTooltip(Font font, ItemStack stack, int x, int y) {
        calls.add("tooltip " + stack.getItem() + " " + x + " " + y);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // The u, v and texture sizes are dropped here; the game draws that region of the texture.
        calls.add("blit " + texture + " " + x + " " + y + " " + width + " " + height);
    }
}
