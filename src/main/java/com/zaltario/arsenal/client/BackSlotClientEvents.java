/*
 * Adds a back slot to the player inventory screen on the client, drawing its frame, contents,
 * hover highlight and tooltip, and turning clicks on it or presses of the quick-equip key into
 * server payloads. Rendering and click handling compute the same slot square from the screen's gui
 * origin plus SLOT_X and SLOT_Y and share isHovering, so what is drawn and what is hit-tested stay
 * aligned. The stack is only read through BackSlot.get for display; this code never changes the
 * slot itself and only sends payloads.
 */
package com.zaltario.arsenal.client;

import com.zaltario.arsenal.ArsenalMod;
import com.zaltario.arsenal.backslot.BackSlot;
import com.zaltario.arsenal.network.BackSlotClickPayload;
import com.zaltario.arsenal.network.QuickEquipBackSlotPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = ArsenalMod.MOD_ID, value = Dist.CLIENT)
public final class BackSlotClientEvents {
    private static final ResourceLocation BACK_SLOT_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(ArsenalMod.MOD_ID, "textures/gui/backslot.png");
    /**
     * Offsets from the screen's gui left and top; for example, a gui origin of (100, 50) puts the
     * slot at (176, 94), covering x 176 to 193 and y 94 to 111.
     */
    private static final int SLOT_X = 76;
    private static final int SLOT_Y = 44;
    private static final int SLOT_SIZE = 18;

    private BackSlotClientEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // consumeClick yields one true per queued press, so each press since the last tick sends
        // its own payload and quick repeated presses are not merged.
        while (BackSlotKeyMappings.QUICK_EQUIP.consumeClick()) {
            PacketDistributor.sendToServer(QuickEquipBackSlotPayload.INSTANCE);
        }
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        // Drawing in the Post phase puts the slot on top of everything the inventory screen has
        // already rendered.
        if (!(event.getScreen() instanceof InventoryScreen screen)) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null) {
            return;
        }

        int x = screen.getGuiLeft() + SLOT_X;
        int y = screen.getGuiTop() + SLOT_Y;
        GuiGraphics graphics = event.getGuiGraphics();
        ItemStack stack = BackSlot.get(player);

        renderSlot(graphics, x, y);

        if (!stack.isEmpty()) {
            // The one-pixel inset centres the 16x16 item inside the 18x18 slot frame.
            graphics.renderItem(stack, x + 1, y + 1);
            graphics.renderItemDecorations(minecraft.font, stack, x + 1, y + 1);
        }

        if (isHovering(x, y, event.getMouseX(), event.getMouseY())) {
            // Filled after the item so the highlight tints the item as well as the frame.
            graphics.fill(x, y, x + SLOT_SIZE, y + SLOT_SIZE, 0x80FFFFFF);
            // An empty slot shows its translated label as the tooltip; otherwise the item's own
            // tooltip is shown.
            if (stack.isEmpty()) {
                graphics.renderTooltip(minecraft.font, Component.translatable("slot.arsenal.back"), event.getMouseX(), event.getMouseY());
            } else {
                graphics.renderTooltip(minecraft.font, stack, event.getMouseX(), event.getMouseY());
            }
        }
    }

    @SubscribeEvent
    public static void onMousePressed(ScreenEvent.MouseButtonPressed.Pre event) {
        // Only left clicks are handled; all other buttons fall through to the screen.
        if (!(event.getScreen() instanceof InventoryScreen screen) || event.getButton() != GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            return;
        }

        int x = screen.getGuiLeft() + SLOT_X;
        int y = screen.getGuiTop() + SLOT_Y;
        if (isHovering(x, y, event.getMouseX(), event.getMouseY())) {
            PacketDistributor.sendToServer(BackSlotClickPayload.INSTANCE);
            // Cancelling the Pre event keeps the inventory screen from also handling this click.
            event.setCanceled(true);
        }
    }

    private static void renderSlot(GuiGraphics graphics, int x, int y) {
        // Draws the whole 18x18 texture from UV (0, 0), with the texture size given as 18x18.
        graphics.blit(BACK_SLOT_TEXTURE, x, y, 0.0F, 0.0F, SLOT_SIZE, SLOT_SIZE, SLOT_SIZE, SLOT_SIZE);
    }

    private static boolean isHovering(int x, int y, double mouseX, double mouseY) {
        // Bounds are half-open: with x = 176, mouseX 176.0 counts as inside and 194.0 does not.
        return mouseX >= x && mouseX < x + SLOT_SIZE && mouseY >= y && mouseY < y + SLOT_SIZE;
    }
}
