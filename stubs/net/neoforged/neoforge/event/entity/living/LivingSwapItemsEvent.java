// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class LivingSwapItemsEvent extends LivingEvent {
    protected LivingSwapItemsEvent(LivingEntity entity) {
        super(entity);
    }

    /** Posted before the main-hand and off-hand items swap; cancelling keeps both where they are. */
    public static class Hands extends LivingSwapItemsEvent implements ICancellableEvent {
        private final ItemStack toOffHand;

        public Hands(LivingEntity entity) {
            super(entity);
            this.toOffHand = entity.getMainHandItem();
        }

        public ItemStack getItemSwappedToOffHand() {
            return toOffHand;
        }
    }
}
