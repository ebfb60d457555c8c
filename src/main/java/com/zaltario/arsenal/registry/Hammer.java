package com.zaltario.arsenal.registry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Registrations for the full Hammer set:
 * <ul>
 *   <li>Vanilla: wooden, stone, copper, iron, golden, diamond, netherite</li>
 *   <li>Super Steel (soft dep): steel, rose, platinum</li>
 *   <li>Avarice (soft dep): arcanium, astrite, elixrite, ignite, iridium,
 *       lunarium, mana_steel, mythril, prismatic_steel</li>
 * </ul>
 * <p>
 * The soft-dep variants are gated behind {@link ModItems#SUPERSTEEL_LOADED} /
 * {@link ModItems#AVARICE_LOADED} and are null when their mod isn't loaded.
 */
public final class Hammer {

    // Shared by every tier.
    private static final int DAMAGE = 6;
    /**
     * Passed unchanged to every tier, so hammers of different materials differ only by what their
     * WeaponMaterial supplies. Editing this value retunes all nineteen hammers at once.
     */
    private static final float SPEED = -3.2F;

    /**
     * Java runs these initializers in textual order the first time the class is touched. Any
     * reference to a field or to addTo therefore performs every registration below at that moment.
     */
    public static final DeferredItem<Item> WOODEN = ModItems.registerHammerWeapon(
            "wooden_hammer", ModItems.WeaponMaterial.WOOD, DAMAGE, SPEED);

    public static final DeferredItem<Item> STONE = ModItems.registerHammerWeapon(
            "stone_hammer", ModItems.WeaponMaterial.STONE, DAMAGE, SPEED);

    public static final DeferredItem<Item> COPPER = ModItems.registerHammerWeapon(
            "copper_hammer", ModItems.WeaponMaterial.COPPER, DAMAGE, SPEED);

    public static final DeferredItem<Item> IRON = ModItems.registerHammerWeapon(
            "iron_hammer", ModItems.WeaponMaterial.IRON, DAMAGE, SPEED);

    public static final DeferredItem<Item> GOLDEN = ModItems.registerHammerWeapon(
            "golden_hammer", ModItems.WeaponMaterial.GOLDEN, DAMAGE, SPEED);

    public static final DeferredItem<Item> DIAMOND = ModItems.registerHammerWeapon(
            "diamond_hammer", ModItems.WeaponMaterial.DIAMOND, DAMAGE, SPEED);

    public static final DeferredItem<Item> NETHERITE = ModItems.registerHammerWeapon(
            "netherite_hammer", ModItems.WeaponMaterial.NETHERITE, DAMAGE, SPEED);

    // --- Super Steel tiers (only registered if Super Steel is loaded) ---
    public static final DeferredItem<Item> STEEL = ModItems.SUPERSTEEL_LOADED
            ? ModItems.registerHammerWeapon("steel_hammer", ModItems.WeaponMaterial.STEEL, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> ROSE = ModItems.SUPERSTEEL_LOADED
            ? ModItems.registerHammerWeapon("rose_hammer", ModItems.WeaponMaterial.ROSE, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> PLATINUM = ModItems.SUPERSTEEL_LOADED
            ? ModItems.registerHammerWeapon("platinum_hammer", ModItems.WeaponMaterial.PLATINUM, DAMAGE, SPEED)
            : null;

    // --- Avarice tiers (only registered if Avarice is loaded) ---
    public static final DeferredItem<Item> ARCANIUM = ModItems.AVARICE_LOADED
            ? ModItems.registerHammerWeapon("arcanium_hammer", ModItems.WeaponMaterial.ARCANIUM, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> ASTRITE = ModItems.AVARICE_LOADED
            ? ModItems.registerHammerWeapon("astrite_hammer", ModItems.WeaponMaterial.ASTRITE, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> ELIXRITE = ModItems.AVARICE_LOADED
            ? ModItems.registerHammerWeapon("elixrite_hammer", ModItems.WeaponMaterial.ELIXRITE, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> IGNITE = ModItems.AVARICE_LOADED
            ? ModItems.registerHammerWeapon("ignite_hammer", ModItems.WeaponMaterial.IGNITE, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> IRIDIUM = ModItems.AVARICE_LOADED
            ? ModItems.registerHammerWeapon("iridium_hammer", ModItems.WeaponMaterial.IRIDIUM, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> LUNARIUM = ModItems.AVARICE_LOADED
            ? ModItems.registerHammerWeapon("lunarium_hammer", ModItems.WeaponMaterial.LUNARIUM, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> MANA_STEEL = ModItems.AVARICE_LOADED
            ? ModItems.registerHammerWeapon("mana_steel_hammer", ModItems.WeaponMaterial.MANA_STEEL, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> MYTHRIL = ModItems.AVARICE_LOADED
            ? ModItems.registerHammerWeapon("mythril_hammer", ModItems.WeaponMaterial.MYTHRIL, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> PRISMATIC_STEEL = ModItems.AVARICE_LOADED
            ? ModItems.registerHammerWeapon("prismatic_steel_hammer", ModItems.WeaponMaterial.PRISMATIC_STEEL, DAMAGE, SPEED)
            : null;

    /**
     * Appends this class's items to the list. Soft-dep slots are null when their mod isn't
     * loaded, so each is added inside its availability gate.
     */
    public static void addTo(List<DeferredItem<Item>> list) {
        // Items are appended as vanilla first, then Super Steel, then Avarice, and callers see
        // them in this order. With neither mod loaded, exactly seven entries are added.
        list.add(WOODEN);
        list.add(STONE);
        list.add(COPPER);
        list.add(IRON);
        list.add(GOLDEN);
        list.add(DIAMOND);
        list.add(NETHERITE);
        // This must read the same as it did when STEEL, ROSE and PLATINUM were initialized. If it
        // were true here but false then, three nulls would be added.
        if (ModItems.SUPERSTEEL_LOADED) {
            list.add(STEEL);
            list.add(ROSE);
            list.add(PLATINUM);
        }
        // The same rule holds for the nine Avarice fields. The flag must match its value at class
        // initialization, or nulls enter the list.
        if (ModItems.AVARICE_LOADED) {
            list.add(ARCANIUM);
            list.add(ASTRITE);
            list.add(ELIXRITE);
            list.add(IGNITE);
            list.add(IRIDIUM);
            list.add(LUNARIUM);
            list.add(MANA_STEEL);
            list.add(MYTHRIL);
            list.add(PRISMATIC_STEEL);
        }
    }

    /**
     * Static holder only; never instantiated.
     */
    private Hammer() {}
}
