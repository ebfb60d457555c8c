/*
 * Drives the back slot end to end. The quick-equip key and the inventory screen's mouse and render
 * events go in through a client tick or NeoForge's event bus, and the results are read from the
 * server player's BackSlot and the client player's synced attachment. Each test builds a fresh
 * world, so stored items do not carry over between tests.
 */
package com.zaltario.arsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.zaltario.arsenal.backslot.BackSlot;
import com.zaltario.arsenal.client.BackSlotKeyMappings;
import com.zaltario.arsenal.registry.Bow;
import com.zaltario.arsenal.registry.Crossbow;
import com.zaltario.arsenal.registry.Dagger;
import com.zaltario.arsenal.registry.ModAttachments;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.component.Tool;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInGame;
import standin.StandInGame.World;

/** The back slot from the client's key and screen to the server's answer and back. */
class BackSlotTest {
    @BeforeAll
    static void load() throws Exception {
        StandInGame.start();
    }

    /**
     * One full down-then-up press of the quick-equip mapping; the tests run a client tick after
     * pressing and only then read the result.
     */
    private static void press() {
        BackSlotKeyMappings.QUICK_EQUIP.setDown(true);
        BackSlotKeyMappings.QUICK_EQUIP.setDown(false);
    }

    /**
     * Returns whether the back-slot handler cancelled the press, which the tests take to mean it
     * claimed the click; button 0 is the left button.
     */
    private static boolean click(InventoryScreen screen, double x, double y, int button) {
        return NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, x, y, button)).isCanceled();
    }

    @Test
    void theQuickEquipKeySwapsTheSelectedHandWithTheBackSlot() {
        World world = StandInGame.newWorld();
        ServerPlayer player = world.player();
        assertTrue(List.of(Minecraft.getInstance().options.keyMappings).contains(BackSlotKeyMappings.QUICK_EQUIP));
        Worlds.hold(player, InteractionHand.MAIN_HAND, Dagger.IRON);

        // The first press moves the dagger from the main hand into the empty back slot, and after
        // the tick the client-side attachment must show it as well.
        press();
        Minecraft.getInstance().tick();
        assertTrue(player.getMainHandItem().isEmpty());
        assertTrue(BackSlot.get(player).is(Dagger.IRON.get()));
        assertTrue(world.localPlayer().getData(ModAttachments.BACK_SLOT).is(Dagger.IRON.get()));

        // Two presses before a single tick are both handled: the dagger goes to the hand and back
        // again, and three menu broadcasts are expected in all, matching the three swaps so far.
        press();
        press();
        Minecraft.getInstance().tick();
        assertEquals(3, player.inventoryMenu.getBroadcasts());
        assertTrue(BackSlot.get(player).is(Dagger.IRON.get()));

        // An arrow is refused by mayPlace, as the last test shows, so the key leaves both the hand
        // and the slot unchanged.
        Worlds.hold(player, InteractionHand.MAIN_HAND, Items.ARROW);
        press();
        Minecraft.getInstance().tick();
        assertTrue(player.getMainHandItem().is(Items.ARROW));
        assertTrue(BackSlot.get(player).is(Dagger.IRON.get()));
    }

    @Test
    void aLeftClickOnTheDrawnSlotTradesWithTheCursor() {
        World world = StandInGame.newWorld();
        ServerPlayer player = world.player();
        InventoryScreen screen = new InventoryScreen(world.localPlayer());
        screen.init(400, 300);
        // The slot's corner is 76 right and 44 down from the panel's origin and spans 18 by 18
        // pixels, so x + 17.5 and y + 17 still hit it while x + 18 and y - 1 miss.
        int x = screen.getGuiLeft() + 76;
        int y = screen.getGuiTop() + 44;
        BackSlot.set(player, new ItemStack(Bow.LONG_BOW.get()));

        // With an empty cursor, the click lifts the long bow onto the cursor and empties the slot.
        assertTrue(click(screen, x + 17.5, y, 0));
        assertTrue(player.containerMenu.getCarried().is(Bow.LONG_BOW.get()));
        assertTrue(BackSlot.get(player).isEmpty());

        player.containerMenu.setCarried(new ItemStack(Dagger.IRON.get()));
        BackSlot.set(player, new ItemStack(Bow.LONG_BOW.get()));
        assertTrue(click(screen, x, y + 17, 0));
        assertTrue(player.containerMenu.getCarried().is(Bow.LONG_BOW.get()));
        assertTrue(BackSlot.get(player).is(Dagger.IRON.get()));

        player.containerMenu.setCarried(new ItemStack(Items.ARROW));
        // The click is still claimed, but the refused arrow stays on the cursor and the dagger
        // stays in the slot.
        assertTrue(click(screen, x, y, 0));
        assertTrue(player.containerMenu.getCarried().is(Items.ARROW));
        assertTrue(BackSlot.get(player).is(Dagger.IRON.get()));

        // A right click, and clicks just past the right or top edge, are not claimed and leave the
        // cursor alone.
        assertFalse(click(screen, x, y, 1));
        assertFalse(click(screen, x + 18, y, 0));
        assertFalse(click(screen, x, y - 1, 0));
        assertTrue(player.containerMenu.getCarried().is(Items.ARROW));
    }

    @Test
    void theSlotIsDrawnAtThePanelCornerWithItsItemAndTooltip() {
        World world = StandInGame.newWorld();
        InventoryScreen screen = new InventoryScreen(world.localPlayer());
        screen.init(400, 300);
        int x = screen.getGuiLeft() + 76;
        int y = screen.getGuiTop() + 44;

        // These GuiGraphics record each draw call as a string, so the order and coordinates can be
        // compared directly.
        GuiGraphics empty = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, empty, x + 5, y + 5));
        // An empty slot hovered at x + 5, y + 5 draws the slot texture, a highlight fill over the
        // 18-pixel square, and the slot's own tooltip key, in that order.
        assertEquals(List.of("blit arsenal:textures/gui/backslot.png " + x + " " + y + " 18 18",
                "fill " + x + " " + y + " " + (x + 18) + " " + (y + 18) + " 80ffffff",
                "tooltip slot.arsenal.back " + (x + 5) + " " + (y + 5)), empty.calls);

        BackSlot.set(world.player(), new ItemStack(Dagger.IRON.get()));
        GuiGraphics held = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, held, x + 5, y + 5));
        // With a dagger stored, the item is drawn one pixel in from the corner and the tooltip
        // becomes the item's.
        assertEquals("item arsenal:iron_dagger " + (x + 1) + " " + (y + 1), held.calls.get(1));
        assertEquals("tooltip arsenal:iron_dagger " + (x + 5) + " " + (y + 5), held.calls.get(4));

        GuiGraphics away = new GuiGraphics();
        // With the mouse one pixel left of the slot, only three calls are recorded.
        NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, away, x - 1, y));
        assertEquals(3, away.calls.size());
    }

    @Test
    void getReturnsACopyAndMayPlaceTakesWeaponsAndTools() {
        ServerPlayer player = StandInGame.newWorld().player();
        // get returns a copy: shrinking it leaves the stored dagger in place.
        BackSlot.set(player, new ItemStack(Dagger.IRON.get()));
        BackSlot.get(player).shrink(1);
        assertTrue(BackSlot.get(player).is(Dagger.IRON.get()));

        // An arrow given a TOOL component is accepted as a tool, while the plain arrow at the end
        // is refused; the empty stack is accepted too, so clearing the slot is allowed.
        ItemStack tool = new ItemStack(Items.ARROW);
        tool.set(DataComponents.TOOL, new Tool(1.0F, 1));
        for (ItemStack placeable : List.of(ItemStack.EMPTY, new ItemStack(Dagger.IRON.get()), new ItemStack(Bow.LONG_BOW.get()),
                new ItemStack(Crossbow.HEAVY.get()), new ItemStack(new MaceItem(new Item.Properties())),
                new ItemStack(new TridentItem(new Item.Properties())), tool)) {
            assertTrue(BackSlot.mayPlace(placeable), placeable.toString());
        }
        assertFalse(BackSlot.mayPlace(new ItemStack(Items.ARROW)));
    }
}
