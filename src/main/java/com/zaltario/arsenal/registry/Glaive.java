/*
 * Provides one glaive item handle per weapon material, each built by ModItems.registerSpearWeapon
 * from a common damage and speed pair, and supplies them to callers through addTo. Every
 * registration call sits in a static field initializer, so all of them run in declaration order at
 * class initialization, which any first use, addTo included, triggers. Seven materials are
 * registered unconditionally. Three are gated by SUPERSTEEL_LOADED and nine by AVARICE_LOADED and
 * stay null when their flag is false. addTo repeats both checks so only registered handles are
 * appended.
 */
package com.zaltario.arsenal.registry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

public final class Glaive {
    /**
     * No instance state exists; the private constructor prevents construction.
     */
    private Glaive() {}

    /**
     * Every glaive registration receives this same value, so it sets all materials at once; only
     * the WeaponMaterial argument can vary between them.
     */
    private static final int DAMAGE = 5;
    /**
     * Goes unchanged to each registerSpearWeapon call together with DAMAGE, shared by all nineteen
     * possible glaives.
     */
    private static final float SPEED = -2.8F;

    /**
     * Registered on every class initialization, whatever the two flags are set to.
     */
    public static final DeferredItem<Item> WOODEN =
            ModItems.registerSpearWeapon("wooden_glaive", ModItems.WeaponMaterial.WOOD, DAMAGE, SPEED);

    public static final DeferredItem<Item> STONE =
            ModItems.registerSpearWeapon("stone_glaive", ModItems.WeaponMaterial.STONE, DAMAGE, SPEED);

    public static final DeferredItem<Item> COPPER =
            ModItems.registerSpearWeapon("copper_glaive", ModItems.WeaponMaterial.COPPER, DAMAGE, SPEED);

    public static final DeferredItem<Item> IRON =
            ModItems.registerSpearWeapon("iron_glaive", ModItems.WeaponMaterial.IRON, DAMAGE, SPEED);

    public static final DeferredItem<Item> GOLDEN =
            ModItems.registerSpearWeapon("golden_glaive", ModItems.WeaponMaterial.GOLDEN, DAMAGE, SPEED);

    public static final DeferredItem<Item> DIAMOND =
            ModItems.registerSpearWeapon("diamond_glaive", ModItems.WeaponMaterial.DIAMOND, DAMAGE, SPEED);

    public static final DeferredItem<Item> NETHERITE =
            ModItems.registerSpearWeapon("netherite_glaive", ModItems.WeaponMaterial.NETHERITE, DAMAGE, SPEED);

    /**
     * The ternary is evaluated once during class initialization; with the flag false nothing is
     * registered and this final field is null for good.
     */
    public static final DeferredItem<Item> STEEL = ModItems.SUPERSTEEL_LOADED ?
            ModItems.registerSpearWeapon("steel_glaive", ModItems.WeaponMaterial.STEEL, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> ROSE = ModItems.SUPERSTEEL_LOADED ?
            ModItems.registerSpearWeapon("rose_glaive", ModItems.WeaponMaterial.ROSE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> PLATINUM = ModItems.SUPERSTEEL_LOADED ?
            ModItems.registerSpearWeapon("platinum_glaive", ModItems.WeaponMaterial.PLATINUM, DAMAGE, SPEED) : null;

    /**
     * The next nine fields follow the same rule with AVARICE_LOADED, which is independent of
     * SUPERSTEEL_LOADED.
     */
    public static final DeferredItem<Item> ARCANIUM = ModItems.AVARICE_LOADED ?
            ModItems.registerSpearWeapon("arcanium_glaive", ModItems.WeaponMaterial.ARCANIUM, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> ASTRITE = ModItems.AVARICE_LOADED ?
            ModItems.registerSpearWeapon("astrite_glaive", ModItems.WeaponMaterial.ASTRITE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> ELIXRITE = ModItems.AVARICE_LOADED ?
            ModItems.registerSpearWeapon("elixrite_glaive", ModItems.WeaponMaterial.ELIXRITE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> IGNITE = ModItems.AVARICE_LOADED ?
            ModItems.registerSpearWeapon("ignite_glaive", ModItems.WeaponMaterial.IGNITE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> IRIDIUM = ModItems.AVARICE_LOADED ?
            ModItems.registerSpearWeapon("iridium_glaive", ModItems.WeaponMaterial.IRIDIUM, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> LUNARIUM = ModItems.AVARICE_LOADED ?
            ModItems.registerSpearWeapon("lunarium_glaive", ModItems.WeaponMaterial.LUNARIUM, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> MANA_STEEL = ModItems.AVARICE_LOADED ?
            ModItems.registerSpearWeapon("mana_steel_glaive", ModItems.WeaponMaterial.MANA_STEEL, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> MYTHRIL = ModItems.AVARICE_LOADED ?
            ModItems.registerSpearWeapon("mythril_glaive", ModItems.WeaponMaterial.MYTHRIL, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> PRISMATIC_STEEL = ModItems.AVARICE_LOADED ?
            ModItems.registerSpearWeapon("prismatic_steel_glaive", ModItems.WeaponMaterial.PRISMATIC_STEEL, DAMAGE, SPEED) : null;


    /**
     * Appends to the given list without clearing it or checking for existing entries. Additions by
     * flag state: 7 with neither, 10 with SUPERSTEEL_LOADED, 16 with AVARICE_LOADED, 19 with both,
     * base materials first.
     */
    public static void addTo(final List<DeferredItem<Item>> items) {
        items.add(WOODEN);
        items.add(STONE);
        items.add(COPPER);
        items.add(IRON);
        items.add(GOLDEN);
        items.add(DIAMOND);
        items.add(NETHERITE);

        // Uses the flag that decided whether these fields were registered, so a false value skips
        // their nulls, assuming it matches its class-initialization value.
        if (ModItems.SUPERSTEEL_LOADED) {
            items.add(STEEL);
            items.add(ROSE);
            items.add(PLATINUM);
        }

        // Likewise for the nine AVARICE_LOADED handles, which follow the SUPERSTEEL_LOADED group
        // when both are enabled.
        if (ModItems.AVARICE_LOADED) {
            items.add(ARCANIUM);
            items.add(ASTRITE);
            items.add(ELIXRITE);
            items.add(IGNITE);
            items.add(IRIDIUM);
            items.add(LUNARIUM);
            items.add(MANA_STEEL);
            items.add(MYTHRIL);
            items.add(PRISMATIC_STEEL);
        }
    }
}
