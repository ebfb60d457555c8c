/*
 * Gives each player one extra item slot, stored in a player data attachment, and swaps it with
 * either the selected hotbar item or the item on the cursor. get and set copy stacks in both
 * directions, and set syncs the attachment when it runs on the server. Both swap methods accept
 * only items that pass mayPlace and then broadcast menu changes so the client sees the new
 * contents.
 */
package com.zaltario.arsenal.backslot;

import com.zaltario.arsenal.registry.ModAttachments;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TridentItem;

public final class BackSlot {
    private BackSlot() {
    }

    public static ItemStack get(Player player) {
        // Returns a copy, so changing the result does not change the stored item.
        return player.getData(ModAttachments.BACK_SLOT).copy();
    }

    public static void set(Player player, ItemStack stack) {
        // Empty stacks are stored as ItemStack.EMPTY, and all other stacks are stored as copies.
        player.setData(ModAttachments.BACK_SLOT, stack.isEmpty() ? ItemStack.EMPTY : stack.copy());
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.syncData(ModAttachments.BACK_SLOT);
        }
    }

    public static boolean mayPlace(ItemStack stack) {
        // Allows empty stacks, tiered tools and weapons, bows, crossbows, maces, tridents and any
        // item with a tool component.
        return stack.isEmpty()
                || stack.getItem() instanceof TieredItem
                || stack.getItem() instanceof BowItem
                || stack.getItem() instanceof CrossbowItem
                || stack.getItem() instanceof MaceItem
                || stack.getItem() instanceof TridentItem
                || stack.has(DataComponents.TOOL);
    }

    public static void quickSwapSelected(ServerPlayer player) {
        ItemStack selected = player.getInventory().getSelected();
        ItemStack back = get(player);
        // A selected item that cannot be placed cancels the swap, while an empty hand simply takes
        // the back item out.
        if (!selected.isEmpty() && !mayPlace(selected)) {
            return;
        }

        player.getInventory().setItem(player.getInventory().selected, back);
        set(player, selected);
        player.inventoryMenu.broadcastChanges();
    }

    public static void clickInventorySlot(ServerPlayer player) {
        ItemStack carried = player.containerMenu.getCarried();
        ItemStack back = get(player);

        // An empty cursor picks up the back item; a carried item that cannot be placed leaves both
        // unchanged, though changes are still broadcast.
        if (carried.isEmpty()) {
            if (!back.isEmpty()) {
                player.containerMenu.setCarried(back);
                set(player, ItemStack.EMPTY);
            }
        } else if (mayPlace(carried)) {
            player.containerMenu.setCarried(back);
            set(player, carried);
        }

        player.containerMenu.broadcastChanges();
    }
}
