package com.zaltario.arsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;

import org.junit.jupiter.api.Test;

import standin.StandInGame;

/** SuperSteel loaded: steel, rose and platinum variants follow each family's vanilla tiers. */
class SuperSteelStartTest {
    @Test
    void addsTheSuperSteelVariants() throws Exception {
        StandInGame.start("supersteel");
        List<String> items = StartTest.arsenalPaths(BuiltInRegistries.ITEM.keySet());
        assertEquals(114, items.size());
        // subList(16, 21) covers indexes 16 to 20, so the cleaver family ends at 19 and daggers
        // start at 20.
        assertEquals(List.of("netherite_cleaver", "steel_cleaver", "rose_cleaver", "platinum_cleaver", "wooden_dagger"),
                items.subList(16, 21));
        assertTrue(items.stream().noneMatch(path -> path.startsWith("arcanium_")));
    }
}
