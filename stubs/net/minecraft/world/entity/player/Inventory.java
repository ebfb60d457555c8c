// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** Three sections, as the game has them: 36 main slots, 4 armour slots and the off hand. */
public class Inventory {
    public static final int SLOT_OFFHAND = 40;

    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    private final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    public ItemStack getItem(int slot) {
        return section(slot).get(indexIn(slot));
    }

    public void setItem(int slot, ItemStack stack) {
        section(slot).set(indexIn(slot), stack);
    }

    private List<ItemStack> section(int slot) {
        return slot < 36 ? items : slot < SLOT_OFFHAND ? armor : offhand;
    }

    private static int indexIn(int slot) {
        return slot < 36 ? slot : slot < SLOT_OFFHAND ? slot - 36 : slot - SLOT_OFFHAND;
    }

    /** Each stack's inventoryTick gets its index within its own section. */
    public void tick() {
        for (List<ItemStack> section : List.of(items, armor, offhand)) {
            for (int i = 0; i < section.size(); i++) {
                if (!section.get(i).isEmpty()) {
                    section.get(i).inventoryTick(player.level(), player, i, selected == i);
                }
            }
        }
    }

    /** Merges into matching stacks, then free main slots; true when all of it fit. */
    public boolean add(ItemStack stack) {
        for (ItemStack existing : items) {
            if (!existing.isEmpty() && ItemStack.isSameItemSameComponents(existing, stack)) {
                int moved = Math.min(stack.getCount(), existing.getMaxStackSize() - existing.getCount());
                existing.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.copy());
                stack.setCount(0);
            }
        }
        return stack.isEmpty();
    }

    public void placeItemBackInInventory(ItemStack stack) {
        if (!add(stack)) {
            player.drop(stack, false);
        }
    }
}
