package com.zaltario.arsenal.registry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Bundles the bomb items registered through {@link ModItems}.
 * Registration still flows through {@link ModItems}; this class only owns
 * the handles and family list.
 */
public final class Bomb {

    public static final DeferredItem<Item> BOMB = ModItems.registerBomb("bomb");

    public static final DeferredItem<Item> POISON_BOMB = ModItems.registerPoisonBomb("poison_bomb");

    public static final DeferredItem<Item> GOLDEN_BOMB = ModItems.registerGoldenBomb("golden_bomb");

    private Bomb() {}

    /** Appends the bombs to the given list. */
    public static void addTo(List<DeferredItem<Item>> out) {
        // Callers see the bombs in this order. Nothing is cleared or deduplicated, so calling
        // addTo twice on one list appends them twice.
        out.add(BOMB);
        out.add(POISON_BOMB);
        out.add(GOLDEN_BOMB);
    }
}
