/*
 * Registers the longsword items, one per material tier, through ModItems.registerLongSwordWeapon,
 * passing the same damage and speed values for every tier. The seven vanilla-material fields
 * always register while the class initializes. The Super Steel and Avarice fields call the
 * registrar only when ModItems.SUPERSTEEL_LOADED or ModItems.AVARICE_LOADED is true, and otherwise
 * stay null. addTo later appends the registered handles to a caller's list, checking the same
 * flags so that no null field is added.
 */
package com.zaltario.arsenal.registry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Registrations for the full Longsword set:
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
public final class LongSword {

    // Shared by every tier.
    private static final int DAMAGE = 7;
    /**
     * This DAMAGE and SPEED pair goes unchanged into every registration below, so editing either
     * one changes all tiers at once; the material argument is the only input that differs between
     * tiers.
     */
    private static final float SPEED = -3.5F;

    /**
     * The first argument is the item name; each of the 19 calls in this class uses a distinct name
     * of the form material_longsword.
     */
    public static final DeferredItem<Item> WOODEN = ModItems.registerLongSwordWeapon(
            "wooden_longsword", ModItems.WeaponMaterial.WOOD, DAMAGE, SPEED);

    public static final DeferredItem<Item> STONE = ModItems.registerLongSwordWeapon(
            "stone_longsword", ModItems.WeaponMaterial.STONE, DAMAGE, SPEED);

    public static final DeferredItem<Item> COPPER = ModItems.registerLongSwordWeapon(
            "copper_longsword", ModItems.WeaponMaterial.COPPER, DAMAGE, SPEED);

    public static final DeferredItem<Item> IRON = ModItems.registerLongSwordWeapon(
            "iron_longsword", ModItems.WeaponMaterial.IRON, DAMAGE, SPEED);

    public static final DeferredItem<Item> GOLDEN = ModItems.registerLongSwordWeapon(
            "golden_longsword", ModItems.WeaponMaterial.GOLDEN, DAMAGE, SPEED);

    public static final DeferredItem<Item> DIAMOND = ModItems.registerLongSwordWeapon(
            "diamond_longsword", ModItems.WeaponMaterial.DIAMOND, DAMAGE, SPEED);

    public static final DeferredItem<Item> NETHERITE = ModItems.registerLongSwordWeapon(
            "netherite_longsword", ModItems.WeaponMaterial.NETHERITE, DAMAGE, SPEED);

    // --- Super Steel tiers (only registered if Super Steel is loaded) ---
    public static final DeferredItem<Item> STEEL = ModItems.SUPERSTEEL_LOADED
            ? ModItems.registerLongSwordWeapon("steel_longsword", ModItems.WeaponMaterial.STEEL, DAMAGE, SPEED)
            : null;

    /**
     * When SUPERSTEEL_LOADED is false the ternary never calls the registrar, so the field holds
     * null; any other code that reads ROSE must check the same flag first.
     */
    public static final DeferredItem<Item> ROSE = ModItems.SUPERSTEEL_LOADED
            ? ModItems.registerLongSwordWeapon("rose_longsword", ModItems.WeaponMaterial.ROSE, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> PLATINUM = ModItems.SUPERSTEEL_LOADED
            ? ModItems.registerLongSwordWeapon("platinum_longsword", ModItems.WeaponMaterial.PLATINUM, DAMAGE, SPEED)
            : null;

    // --- Avarice tiers (only registered if Avarice is loaded) ----------------------------------
    public static final DeferredItem<Item> ARCANIUM = ModItems.AVARICE_LOADED
            ? ModItems.registerLongSwordWeapon("arcanium_longsword", ModItems.WeaponMaterial.ARCANIUM, DAMAGE, SPEED)
            : null;

    /**
     * The Avarice tiers are gated by AVARICE_LOADED on its own, independent of the Super Steel
     * flag, so either group can be present without the other.
     */
    public static final DeferredItem<Item> ASTRITE = ModItems.AVARICE_LOADED
            ? ModItems.registerLongSwordWeapon("astrite_longsword", ModItems.WeaponMaterial.ASTRITE, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> ELIXRITE = ModItems.AVARICE_LOADED
            ? ModItems.registerLongSwordWeapon("elixrite_longsword", ModItems.WeaponMaterial.ELIXRITE, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> IGNITE = ModItems.AVARICE_LOADED
            ? ModItems.registerLongSwordWeapon("ignite_longsword", ModItems.WeaponMaterial.IGNITE, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> IRIDIUM = ModItems.AVARICE_LOADED
            ? ModItems.registerLongSwordWeapon("iridium_longsword", ModItems.WeaponMaterial.IRIDIUM, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> LUNARIUM = ModItems.AVARICE_LOADED
            ? ModItems.registerLongSwordWeapon("lunarium_longsword", ModItems.WeaponMaterial.LUNARIUM, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> MANA_STEEL = ModItems.AVARICE_LOADED
            ? ModItems.registerLongSwordWeapon("mana_steel_longsword", ModItems.WeaponMaterial.MANA_STEEL, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> MYTHRIL = ModItems.AVARICE_LOADED
            ? ModItems.registerLongSwordWeapon("mythril_longsword", ModItems.WeaponMaterial.MYTHRIL, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> PRISMATIC_STEEL = ModItems.AVARICE_LOADED
            ? ModItems.registerLongSwordWeapon("prismatic_steel_longsword", ModItems.WeaponMaterial.PRISMATIC_STEEL, DAMAGE, SPEED)
            : null;

    /**
     * Appends this class's items to the list. Soft-dep slots are null when their mod isn't
     * loaded, so each is added inside its availability gate.
     */
    public static void addTo(List<DeferredItem<Item>> list) {
        // Entries are appended in declaration order, vanilla tiers first, so the list grows by 7,
        // 10, 16 or 19 depending on which flags are true; for example, with only Avarice loaded it
        // grows by 7 + 9 = 16.
        list.add(WOODEN);
        list.add(STONE);
        list.add(COPPER);
        list.add(IRON);
        list.add(GOLDEN);
        list.add(DIAMOND);
        list.add(NETHERITE);
        // This is the same flag that decided whether STEEL, ROSE and PLATINUM were registered, so
        // when it reads false their null values are skipped instead of added.
        if (ModItems.SUPERSTEEL_LOADED) {
            list.add(STEEL);
            list.add(ROSE);
            list.add(PLATINUM);
        }
        // With AVARICE_LOADED true and SUPERSTEEL_LOADED false, these nine entries come straight
        // after NETHERITE.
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
     * The class holds only static fields and addTo, so the private constructor means it is never
     * instantiated.
     */
    private LongSword() {}
}
