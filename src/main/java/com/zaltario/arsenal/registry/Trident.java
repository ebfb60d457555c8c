package com.zaltario.arsenal.registry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Bundles the trident items registered through {@link ModItems}.
 * Registration still flows through {@link ModItems}; this class only owns
 * the handles and family list.
 */
public final class Trident {

    public static final DeferredItem<Item> CORAL_SKEWER = ModItems.registerCoralSkewer("coral_skewer");
    public static final DeferredItem<Item> GLACIER_TRIDENT = ModItems.registerGlacierTrident("glacier_trident");
    public static final DeferredItem<Item> HELLFORK = ModItems.registerHellfork("hellfork");

    private Trident() {}

    /** Appends the tridents to the given list. */
    public static void addTo(List<DeferredItem<Item>> out) {
        // Tridents are appended in this fixed order. The list is not cleared, so a second call
        // adds all three again.
        out.add(CORAL_SKEWER);
        out.add(GLACIER_TRIDENT);
        out.add(HELLFORK);
    }
}
