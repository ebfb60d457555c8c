/*
 * Obtains the single long_bow handle from ModItems.registerLongBowWeapon when the class
 * initializes, and addTo appends that one handle to a caller's list.
 */
package com.zaltario.arsenal.registry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

public final class Bow {
    private Bow() {}

    public static final DeferredItem<Item> LONG_BOW =
            ModItems.registerLongBowWeapon("long_bow");

    public static void addTo(final List<DeferredItem<Item>> items) {
        items.add(LONG_BOW);
    }
}
