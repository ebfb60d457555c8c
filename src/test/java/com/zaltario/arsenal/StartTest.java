package com.zaltario.arsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.zaltario.arsenal.registry.ModItems;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInGame;

/** The mod loaded through the start with no other mods. */
class StartTest {
    @BeforeAll
    static void load() throws Exception {
        StandInGame.start();
    }

    private static List<ResourceLocation> arsenalIds(Iterable<ResourceLocation> ids) {
        return java.util.stream.StreamSupport.stream(ids.spliterator(), false).filter(id -> id.getNamespace().equals("arsenal")).toList();
    }

    @Test
    void registersTheItemsAndListsThemInTheTabInOrder() {
        List<ResourceLocation> items = arsenalIds(BuiltInRegistries.ITEM.keySet());
        assertEquals(71, items.size());
        assertEquals(ModItems.ALL_ITEMS.stream().map(DeferredItem::getId).toList(), items);
        List<ItemStack> tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("arsenal", "arsenal")).getDisplayItems();
        assertEquals(items, tab.stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem())).toList());
        assertEquals(List.of(ResourceLocation.fromNamespaceAndPath("arsenal", "thrown_javelin")), arsenalIds(BuiltInRegistries.ENTITY_TYPE.keySet()));
    }
}
