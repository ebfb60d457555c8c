/*
 * Starts the game with the extra mod id, then checks where the variants land in the item registry.
 * It also checks that one variant's tier matches Netherite in everything but its damage bonus.
 * assertAvariceVariants is shared with AvariceFileStartTest.
 */
package com.zaltario.arsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import com.zaltario.arsenal.registry.Dagger;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;

import org.junit.jupiter.api.Test;

import standin.StandInGame;

/** gatesofavarice loaded: the nine Avarice variants, with Netherite's stats but their own damage. */
class AvariceStartTest {
    static final List<String> AVARICE = List.of("arcanium", "astrite", "elixrite", "ignite", "iridium", "lunarium", "mana_steel",
            "mythril", "prismatic_steel");

    static void assertAvariceVariants() {
        List<String> items = StartTest.arsenalPaths(BuiltInRegistries.ITEM.keySet());
        assertEquals(144, items.size());
        // Indices 7 to 15 of the arsenal paths must be the variants' broadswords, so removing the
        // _broadsword suffix from a path such as arcanium_broadsword must give AVARICE in order.
        assertEquals(AVARICE, items.subList(7, 16).stream().map(path -> path.replace("_broadsword", "")).toList());
    }

    @Test
    void addsTheAvariceVariantsWithNetheriteStats() throws Exception {
        StandInGame.start("gatesofavarice");
        assertAvariceVariants();
        Tier tier = ((TieredItem) Dagger.PRISMATIC_STEEL.get()).getTier();
        // 15 is the prismatic steel tier's own bonus; the remaining checks tie uses, speed,
        // enchantability and drop rules to Netherite.
        assertEquals(15.0F, tier.getAttackDamageBonus());
        assertEquals(Tiers.NETHERITE.getUses(), tier.getUses());
        assertEquals(Tiers.NETHERITE.getSpeed(), tier.getSpeed());
        assertEquals(Tiers.NETHERITE.getEnchantmentValue(), tier.getEnchantmentValue());
        assertEquals(Tiers.NETHERITE.getIncorrectBlocksForDrops(), tier.getIncorrectBlocksForDrops());
    }
}
