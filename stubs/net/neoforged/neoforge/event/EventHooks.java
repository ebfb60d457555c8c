// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ArrowLooseEvent;

public final class EventHooks {
    private EventHooks() {
    }

    /** The event's charge, or -1 when a listener cancelled the shot. */
    public static int onArrowLoose(ItemStack weapon, Level level, Player player, int charge, boolean hasAmmo) {
        ArrowLooseEvent event = NeoForge.EVENT_BUS.post(new ArrowLooseEvent(player, weapon, level, charge, hasAmmo));
        return event.isCanceled() ? -1 : event.getCharge();
    }
}
