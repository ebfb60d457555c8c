/*
 * Defines a gaundao item handle for each weapon material, each created by
 * ModItems.registerTwoHandedMeleeWeapon from the shared damage and speed constants, and exposes
 * them through addTo. The registrations execute during class initialization in the order the
 * fields appear, so referencing the class at all, including a call to addTo, runs every
 * unconditional one. Seven materials are always registered. Three depend on SUPERSTEEL_LOADED and
 * nine on AVARICE_LOADED, and are null when their flag is false. addTo tests the same two flags so
 * those null fields are never appended.
 */
package com.zaltario.arsenal.registry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

public final class Gaundao {
    /**
     * The class only offers static members, so the private constructor keeps it from being
     * instantiated.
     */
    private Gaundao() {}

    /**
     * One value for every gaundao regardless of material; changing it alters all variants
     * together, and material-specific behaviour must come through the WeaponMaterial argument.
     */
    private static final int DAMAGE = 6;
    /**
     * Forwarded unchanged with DAMAGE to each registerTwoHandedMeleeWeapon call, so every material
     * receives the same number.
     */
    private static final float SPEED = -3.0F;

    /**
     * Wood through netherite: these seven calls happen on every class initialization, no flag
     * involved.
     */
    public static final DeferredItem<Item> WOODEN =
            ModItems.registerTwoHandedMeleeWeapon("wooden_gaundao", ModItems.WeaponMaterial.WOOD, DAMAGE, SPEED);

    public static final DeferredItem<Item> STONE =
            ModItems.registerTwoHandedMeleeWeapon("stone_gaundao", ModItems.WeaponMaterial.STONE, DAMAGE, SPEED);

    public static final DeferredItem<Item> COPPER =
            ModItems.registerTwoHandedMeleeWeapon("copper_gaundao", ModItems.WeaponMaterial.COPPER, DAMAGE, SPEED);

    public static final DeferredItem<Item> IRON =
            ModItems.registerTwoHandedMeleeWeapon("iron_gaundao", ModItems.WeaponMaterial.IRON, DAMAGE, SPEED);

    public static final DeferredItem<Item> GOLDEN =
            ModItems.registerTwoHandedMeleeWeapon("golden_gaundao", ModItems.WeaponMaterial.GOLDEN, DAMAGE, SPEED);

    public static final DeferredItem<Item> DIAMOND =
            ModItems.registerTwoHandedMeleeWeapon("diamond_gaundao", ModItems.WeaponMaterial.DIAMOND, DAMAGE, SPEED);

    public static final DeferredItem<Item> NETHERITE =
            ModItems.registerTwoHandedMeleeWeapon("netherite_gaundao", ModItems.WeaponMaterial.NETHERITE, DAMAGE, SPEED);

    /**
     * The flag is checked a single time at class initialization; if false,
     * registerTwoHandedMeleeWeapon is never called for this material and the final field remains
     * null.
     */
    public static final DeferredItem<Item> STEEL = ModItems.SUPERSTEEL_LOADED ?
            ModItems.registerTwoHandedMeleeWeapon("steel_gaundao", ModItems.WeaponMaterial.STEEL, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> ROSE = ModItems.SUPERSTEEL_LOADED ?
            ModItems.registerTwoHandedMeleeWeapon("rose_gaundao", ModItems.WeaponMaterial.ROSE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> PLATINUM = ModItems.SUPERSTEEL_LOADED ?
            ModItems.registerTwoHandedMeleeWeapon("platinum_gaundao", ModItems.WeaponMaterial.PLATINUM, DAMAGE, SPEED) : null;

    /**
     * From here on the nine fields use AVARICE_LOADED instead; it works independently of
     * SUPERSTEEL_LOADED, so each group appears on its own flag.
     */
    public static final DeferredItem<Item> ARCANIUM = ModItems.AVARICE_LOADED ?
            ModItems.registerTwoHandedMeleeWeapon("arcanium_gaundao", ModItems.WeaponMaterial.ARCANIUM, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> ASTRITE = ModItems.AVARICE_LOADED ?
            ModItems.registerTwoHandedMeleeWeapon("astrite_gaundao", ModItems.WeaponMaterial.ASTRITE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> ELIXRITE = ModItems.AVARICE_LOADED ?
            ModItems.registerTwoHandedMeleeWeapon("elixrite_gaundao", ModItems.WeaponMaterial.ELIXRITE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> IGNITE = ModItems.AVARICE_LOADED ?
            ModItems.registerTwoHandedMeleeWeapon("ignite_gaundao", ModItems.WeaponMaterial.IGNITE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> IRIDIUM = ModItems.AVARICE_LOADED ?
            ModItems.registerTwoHandedMeleeWeapon("iridium_gaundao", ModItems.WeaponMaterial.IRIDIUM, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> LUNARIUM = ModItems.AVARICE_LOADED ?
            ModItems.registerTwoHandedMeleeWeapon("lunarium_gaundao", ModItems.WeaponMaterial.LUNARIUM, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> MANA_STEEL = ModItems.AVARICE_LOADED ?
            ModItems.registerTwoHandedMeleeWeapon("mana_steel_gaundao", ModItems.WeaponMaterial.MANA_STEEL, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> MYTHRIL = ModItems.AVARICE_LOADED ?
            ModItems.registerTwoHandedMeleeWeapon("mythril_gaundao", ModItems.WeaponMaterial.MYTHRIL, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> PRISMATIC_STEEL = ModItems.AVARICE_LOADED ?
            ModItems.registerTwoHandedMeleeWeapon("prismatic_steel_gaundao", ModItems.WeaponMaterial.PRISMATIC_STEEL, DAMAGE, SPEED) : null;

    /**
     * Only appends, never clears or deduplicates, so calling it again on the same list repeats
     * every entry. Resulting additions: 7 with no flags, 10 with SUPERSTEEL_LOADED only, 16 with
     * AVARICE_LOADED only, 19 with both, in declaration order.
     */
    public static void addTo(final List<DeferredItem<Item>> items) {
        items.add(WOODEN);
        items.add(STONE);
        items.add(COPPER);
        items.add(IRON);
        items.add(GOLDEN);
        items.add(DIAMOND);
        items.add(NETHERITE);

        // Mirrors the guard on the three field initializers, keeping their nulls out of the list
        // when the flag is false and unchanged since initialization.
        if (ModItems.SUPERSTEEL_LOADED) {
            items.add(STEEL);
            items.add(ROSE);
            items.add(PLATINUM);
        }

        // Same check for the nine AVARICE_LOADED fields, appended after the SUPERSTEEL_LOADED ones
        // when both flags hold.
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
