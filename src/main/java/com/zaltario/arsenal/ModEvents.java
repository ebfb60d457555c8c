/*
 * Listens on the game bus and stops the hand-swap action from moving a two-handed sword or a
 * throwable javelin into the off hand.
 */
package com.zaltario.arsenal;

import com.zaltario.arsenal.item.ThrowableJavelinItem;
import com.zaltario.arsenal.item.TwoHandedSwordItem;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingSwapItemsEvent;

@EventBusSubscriber(modid = ArsenalMod.MOD_ID)
public final class ModEvents {
    private ModEvents() {
    }

    @SubscribeEvent
    public static void onSwapHands(LivingSwapItemsEvent.Hands event) {
        ItemStack toOffHand = event.getItemSwappedToOffHand();
        // Only the stack heading to the off hand is checked. Cancelling leaves both hands as they
        // were, so swapping one of these items out of the off hand is still allowed.
        if (toOffHand.getItem() instanceof TwoHandedSwordItem || toOffHand.getItem() instanceof ThrowableJavelinItem) {
            event.setCanceled(true);
        }
    }
}
