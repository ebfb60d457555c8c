package com.zaltario.arsenal.registry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Bundles the crossbow items registered through {@link ModItems}.
 * Registration still flows through {@link ModItems}; this class only owns
 * the handles and family list.
 */
public final class Crossbow {

    public static final DeferredItem<Item> SCATTER = ModItems.registerScatterCrossbow("scatter_crossbow");
    public static final DeferredItem<Item> DUAL = ModItems.registerDualCrossbow("dual_crossbow");
    public static final DeferredItem<Item> HEAVY = ModItems.registerHeavyCrossbow("heavy_crossbow");

    private Crossbow() {}

    /** Appends the crossbows to the given list. */
    public static void addTo(List<DeferredItem<Item>> out) {
        // The list receives the crossbows in this order. Existing entries are kept, and repeated
        // calls append duplicates.
        out.add(SCATTER);
        out.add(DUAL);
        out.add(HEAVY);
    }
}
