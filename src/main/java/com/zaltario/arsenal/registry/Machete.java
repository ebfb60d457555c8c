package com.zaltario.arsenal.registry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Registrations for the full Machete set:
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
public final class Machete {

    // Shared by every tier.
    private static final int DAMAGE = 4;
    /**
     * Shared by all nineteen machete tiers, so only the WeaponMaterial varies between them.
     * Editing this value changes every machete together.
     */
    private static final float SPEED = -1.8F;

    /**
     * Machetes go through registerMeleeWeapon rather than a helper of their own. The first touch
     * of this class runs every registration below in textual order.
     */
    public static final DeferredItem<Item> WOODEN = ModItems.registerMeleeWeapon(
            "wooden_machete", ModItems.WeaponMaterial.WOOD, DAMAGE, SPEED);

    public static final DeferredItem<Item> STONE = ModItems.registerMeleeWeapon(
            "stone_machete", ModItems.WeaponMaterial.STONE, DAMAGE, SPEED);

    public static final DeferredItem<Item> COPPER = ModItems.registerMeleeWeapon(
            "copper_machete", ModItems.WeaponMaterial.COPPER, DAMAGE, SPEED);

    public static final DeferredItem<Item> IRON = ModItems.registerMeleeWeapon(
            "iron_machete", ModItems.WeaponMaterial.IRON, DAMAGE, SPEED);

    public static final DeferredItem<Item> GOLDEN = ModItems.registerMeleeWeapon(
            "golden_machete", ModItems.WeaponMaterial.GOLDEN, DAMAGE, SPEED);

    public static final DeferredItem<Item> DIAMOND = ModItems.registerMeleeWeapon(
            "diamond_machete", ModItems.WeaponMaterial.DIAMOND, DAMAGE, SPEED);

    public static final DeferredItem<Item> NETHERITE = ModItems.registerMeleeWeapon(
            "netherite_machete", ModItems.WeaponMaterial.NETHERITE, DAMAGE, SPEED);

    // --- Super Steel tiers (only registered if Super Steel is loaded) ---
    public static final DeferredItem<Item> STEEL = ModItems.SUPERSTEEL_LOADED
            ? ModItems.registerMeleeWeapon("steel_machete", ModItems.WeaponMaterial.STEEL, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> ROSE = ModItems.SUPERSTEEL_LOADED
            ? ModItems.registerMeleeWeapon("rose_machete", ModItems.WeaponMaterial.ROSE, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> PLATINUM = ModItems.SUPERSTEEL_LOADED
            ? ModItems.registerMeleeWeapon("platinum_machete", ModItems.WeaponMaterial.PLATINUM, DAMAGE, SPEED)
            : null;

    // --- Avarice tiers (only registered if Avarice is loaded) ---
    public static final DeferredItem<Item> ARCANIUM = ModItems.AVARICE_LOADED
            ? ModItems.registerMeleeWeapon("arcanium_machete", ModItems.WeaponMaterial.ARCANIUM, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> ASTRITE = ModItems.AVARICE_LOADED
            ? ModItems.registerMeleeWeapon("astrite_machete", ModItems.WeaponMaterial.ASTRITE, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> ELIXRITE = ModItems.AVARICE_LOADED
            ? ModItems.registerMeleeWeapon("elixrite_machete", ModItems.WeaponMaterial.ELIXRITE, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> IGNITE = ModItems.AVARICE_LOADED
            ? ModItems.registerMeleeWeapon("ignite_machete", ModItems.WeaponMaterial.IGNITE, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> IRIDIUM = ModItems.AVARICE_LOADED
            ? ModItems.registerMeleeWeapon("iridium_machete", ModItems.WeaponMaterial.IRIDIUM, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> LUNARIUM = ModItems.AVARICE_LOADED
            ? ModItems.registerMeleeWeapon("lunarium_machete", ModItems.WeaponMaterial.LUNARIUM, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> MANA_STEEL = ModItems.AVARICE_LOADED
            ? ModItems.registerMeleeWeapon("mana_steel_machete", ModItems.WeaponMaterial.MANA_STEEL, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> MYTHRIL = ModItems.AVARICE_LOADED
            ? ModItems.registerMeleeWeapon("mythril_machete", ModItems.WeaponMaterial.MYTHRIL, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> PRISMATIC_STEEL = ModItems.AVARICE_LOADED
            ? ModItems.registerMeleeWeapon("prismatic_steel_machete", ModItems.WeaponMaterial.PRISMATIC_STEEL, DAMAGE, SPEED)
            : null;

    /**
     * Appends this class's items to the list. Soft-dep slots are null when their mod isn't
     * loaded, so each is added inside its availability gate.
     */
    public static void addTo(List<DeferredItem<Item>> list) {
        // Entries arrive as vanilla, then Super Steel, then Avarice, and that order reaches
        // whatever reads the list. With neither mod loaded, seven entries are added.
        list.add(WOODEN);
        list.add(STONE);
        list.add(COPPER);
        list.add(IRON);
        list.add(GOLDEN);
        list.add(DIAMOND);
        list.add(NETHERITE);
        // This has to read as it did when the Super Steel fields were initialized. Otherwise their
        // null values would be appended.
        if (ModItems.SUPERSTEEL_LOADED) {
            list.add(STEEL);
            list.add(ROSE);
            list.add(PLATINUM);
        }
        // The same requirement applies to the Avarice group. The flag must agree with class
        // initialization, or nine nulls could enter the list.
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
    private Machete() {}
}
