// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ShotCrossbowTrigger {
    /** The stand-in has no advancements: it keeps each trigger for a run to read. */
    public final List<ItemStack> triggered = new ArrayList<>();

    public void trigger(ServerPlayer player, ItemStack crossbow) {
        triggered.add(crossbow.copy());
    }
}
