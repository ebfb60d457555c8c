/*
 * Holds one dagger item handle for each weapon material, every one created through
 * ModItems.registerMeleeWeapon with the class's fixed damage and speed values, and lets callers
 * collect them with addTo. Java runs the registration calls in field order during class
 * initialization, so the first touch of any member, addTo included, performs all of them. Seven
 * base materials are unconditional. The steel, rose and platinum handles exist only under
 * SUPERSTEEL_LOADED and the nine others only under AVARICE_LOADED; otherwise they are null, which
 * is why addTo checks the same flags before adding them.
 */
package com.zaltario.arsenal.registry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

public final class Dagger {
    /**
     * Instances are never needed; everything here is static.
     */
    private Dagger() {}

    /**
     * Used by every dagger registration, so one edit here affects each material at once; the
     * materials differ only through the WeaponMaterial passed alongside.
     */
    private static final int DAMAGE = 1;
    /**
     * Passed as-is with DAMAGE to each registerMeleeWeapon call, giving all nineteen possible
     * daggers the same value.
     */
    private static final float SPEED = -1.2F;

    /**
     * These seven base materials are registered on every class initialization, independent of both
     * flags.
     */
    public static final DeferredItem<Item> WOODEN =
            ModItems.registerMeleeWeapon("wooden_dagger", ModItems.WeaponMaterial.WOOD, DAMAGE, SPEED);

    public static final DeferredItem<Item> STONE =
            ModItems.registerMeleeWeapon("stone_dagger", ModItems.WeaponMaterial.STONE, DAMAGE, SPEED);

    public static final DeferredItem<Item> COPPER =
            ModItems.registerMeleeWeapon("copper_dagger", ModItems.WeaponMaterial.COPPER, DAMAGE, SPEED);

    public static final DeferredItem<Item> IRON =
            ModItems.registerMeleeWeapon("iron_dagger", ModItems.WeaponMaterial.IRON, DAMAGE, SPEED);

    public static final DeferredItem<Item> GOLDEN =
            ModItems.registerMeleeWeapon("golden_dagger", ModItems.WeaponMaterial.GOLDEN, DAMAGE, SPEED);

    public static final DeferredItem<Item> DIAMOND =
            ModItems.registerMeleeWeapon("diamond_dagger", ModItems.WeaponMaterial.DIAMOND, DAMAGE, SPEED);

    public static final DeferredItem<Item> NETHERITE =
            ModItems.registerMeleeWeapon("netherite_dagger", ModItems.WeaponMaterial.NETHERITE, DAMAGE, SPEED);

    /**
     * Evaluated once when the class initializes: a false flag skips the registration entirely and
     * leaves this final field null permanently.
     */
    public static final DeferredItem<Item> STEEL = ModItems.SUPERSTEEL_LOADED ?
            ModItems.registerMeleeWeapon("steel_dagger", ModItems.WeaponMaterial.STEEL, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> ROSE = ModItems.SUPERSTEEL_LOADED ?
            ModItems.registerMeleeWeapon("rose_dagger", ModItems.WeaponMaterial.ROSE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> PLATINUM = ModItems.SUPERSTEEL_LOADED ?
            ModItems.registerMeleeWeapon("platinum_dagger", ModItems.WeaponMaterial.PLATINUM, DAMAGE, SPEED) : null;

    /**
     * The nine fields from here on follow the same rule but depend on AVARICE_LOADED,
     * independently of SUPERSTEEL_LOADED.
     */
    public static final DeferredItem<Item> ARCANIUM = ModItems.AVARICE_LOADED ?
            ModItems.registerMeleeWeapon("arcanium_dagger", ModItems.WeaponMaterial.ARCANIUM, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> ASTRITE = ModItems.AVARICE_LOADED ?
            ModItems.registerMeleeWeapon("astrite_dagger", ModItems.WeaponMaterial.ASTRITE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> ELIXRITE = ModItems.AVARICE_LOADED ?
            ModItems.registerMeleeWeapon("elixrite_dagger", ModItems.WeaponMaterial.ELIXRITE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> IGNITE = ModItems.AVARICE_LOADED ?
            ModItems.registerMeleeWeapon("ignite_dagger", ModItems.WeaponMaterial.IGNITE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> IRIDIUM = ModItems.AVARICE_LOADED ?
            ModItems.registerMeleeWeapon("iridium_dagger", ModItems.WeaponMaterial.IRIDIUM, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> LUNARIUM = ModItems.AVARICE_LOADED ?
            ModItems.registerMeleeWeapon("lunarium_dagger", ModItems.WeaponMaterial.LUNARIUM, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> MANA_STEEL = ModItems.AVARICE_LOADED ?
            ModItems.registerMeleeWeapon("mana_steel_dagger", ModItems.WeaponMaterial.MANA_STEEL, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> MYTHRIL = ModItems.AVARICE_LOADED ?
            ModItems.registerMeleeWeapon("mythril_dagger", ModItems.WeaponMaterial.MYTHRIL, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> PRISMATIC_STEEL = ModItems.AVARICE_LOADED ?
            ModItems.registerMeleeWeapon("prismatic_steel_dagger", ModItems.WeaponMaterial.PRISMATIC_STEEL, DAMAGE, SPEED) : null;

    /**
     * Adds to the caller's list without clearing it or checking for duplicates. Traced counts:
     * neither flag set adds 7, SUPERSTEEL_LOADED alone 10, AVARICE_LOADED alone 16, both 19, base
     * materials first.
     */
    public static void addTo(final List<DeferredItem<Item>> items) {
        items.add(WOODEN);
        items.add(STONE);
        items.add(COPPER);
        items.add(IRON);
        items.add(GOLDEN);
        items.add(DIAMOND);
        items.add(NETHERITE);

        // Guarded by the same flag as the field initializers, so null handles never reach the list
        // as long as the flag has not changed since class initialization.
        if (ModItems.SUPERSTEEL_LOADED) {
            items.add(STEEL);
            items.add(ROSE);
            items.add(PLATINUM);
        }

        // The nine optional handles follow the same guard and come after the SUPERSTEEL_LOADED
        // group when both are present.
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
