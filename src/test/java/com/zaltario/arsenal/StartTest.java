package com.zaltario.arsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.StreamSupport;

import com.zaltario.arsenal.registry.ModItems;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInGame;

/** The mod loaded through the start with no other mods. */
class StartTest {
    @BeforeAll
    static void load() throws Exception {
        // Runs once for the class, so both tests read the registries that this one start filled.
        StandInGame.start();
    }

    static List<String> arsenalPaths(Iterable<ResourceLocation> ids) {
        return StreamSupport.stream(ids.spliterator(), false).filter(id -> id.getNamespace().equals("arsenal")).map(ResourceLocation::getPath).toList();
    }

    /** The family of each entry, once for each run of entries in a row. */
    static List<String> families(List<String> paths) {
        List<String> families = new java.util.ArrayList<>();
        for (String path : paths) {
            // For "iron_longsword" this gives "longsword"; a path with no underscore gives
            // lastIndexOf -1, so the whole path is kept.
            String family = path.substring(path.lastIndexOf('_') + 1);
            // Only a change from the previous family adds one, so an interleaved family shows up
            // twice: suffixes a, a, b, a give [a, b, a].
            if (families.isEmpty() || !families.get(families.size() - 1).equals(family)) {
                families.add(family);
            }
        }
        return families;
    }

    @Test
    void registriesHoldTheModsEntries() {
        assertEquals(List.of("stunning", "bleeding"), arsenalPaths(BuiltInRegistries.MOB_EFFECT.keySet()));
        assertEquals(List.of("back_slot"), arsenalPaths(NeoForgeRegistries.ATTACHMENT_TYPES.keySet()));
        assertEquals(List.of("spear.attack", "spear.attack_hit", "spear.hit", "spear.lunge", "spear.use", "spear.wood_attack",
                "spear.wood_attack_hit", "spear.wood_hit", "spear.wood_use"), arsenalPaths(BuiltInRegistries.SOUND_EVENT.keySet()));
        assertEquals(List.of("blood_drop"), arsenalPaths(BuiltInRegistries.PARTICLE_TYPE.keySet()));
        assertEquals(List.of("thrown_javelin"), arsenalPaths(BuiltInRegistries.ENTITY_TYPE.keySet()));
    }

    @Test
    void itemsAndTabHoldTheFamiliesInOrder() {
        List<String> items = arsenalPaths(BuiltInRegistries.ITEM.keySet());
        assertEquals(81, items.size());
        assertEquals(List.of("broadsword", "cleaver", "dagger", "gaundao", "glaive", "hammer", "javelin", "longsword", "machete",
                "pitchfork", "spear", "bow", "crossbow"), families(items));
        assertEquals(items, ModItems.ALL_ITEMS.stream().map(item -> item.getId().getPath()).toList());
        List<ItemStack> tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("arsenal", "arsenal")).getDisplayItems();
        assertEquals(items, tab.stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList());
        // Cuts each path before its first underscore, so the first seven items must be one family
        // in this tier order.
        assertEquals(List.of("wooden", "stone", "copper", "iron", "golden", "diamond", "netherite"),
                items.subList(0, 7).stream().map(path -> path.substring(0, path.indexOf('_'))).toList());
    }
}
