// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private ItemStack carried = ItemStack.EMPTY;
    private int broadcasts;

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack stack) {
        this.carried = stack;
    }

    /** The game sends changed slots to the client here; the stand-in counts the broadcasts. */
    public void broadcastChanges() {
        broadcasts++;
    }

    public int getBroadcasts() {
        return broadcasts;
    }
}
