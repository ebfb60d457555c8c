/*
 * Declares one broadsword item handle per weapon material, each obtained from
 * ModItems.registerBroadSwordWeapon with the same damage and speed pair, and hands them to callers
 * through addTo. The static initializer creates every handle in declaration order the first time
 * the class is initialized, and any access, including an addTo call, triggers that. Seven
 * materials are always requested. Three more depend on SUPERSTEEL_LOADED and nine on
 * AVARICE_LOADED; these are requested only when their flag is true and otherwise left null. addTo
 * repeats those flag checks so the null handles stay out of the list.
 */
package com.zaltario.arsenal.registry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

public final class BroadSword {
    /**
     * Only the static members are used; the private constructor stops other code from creating
     * instances.
     */
    private BroadSword() {}

    /**
     * Shared by every broadsword call below, so editing it changes all nineteen possible variants
     * at once; any per-material difference can only come from the WeaponMaterial argument.
     */
    private static final int DAMAGE = 8;
    /**
     * Handed through unchanged next to DAMAGE on every registration call, so each material gets
     * this same value.
     */
    private static final float SPEED = -2.7F;

    /**
     * The seven unconditional variants: these calls run whenever the class initializes, whatever
     * either flag says.
     */
    public static final DeferredItem<Item> WOODEN =
            ModItems.registerBroadSwordWeapon("wooden_broadsword", ModItems.WeaponMaterial.WOOD, DAMAGE, SPEED);

    public static final DeferredItem<Item> STONE =
            ModItems.registerBroadSwordWeapon("stone_broadsword", ModItems.WeaponMaterial.STONE, DAMAGE, SPEED);

    public static final DeferredItem<Item> COPPER =
            ModItems.registerBroadSwordWeapon("copper_broadsword", ModItems.WeaponMaterial.COPPER, DAMAGE, SPEED);

    public static final DeferredItem<Item> IRON =
            ModItems.registerBroadSwordWeapon("iron_broadsword", ModItems.WeaponMaterial.IRON, DAMAGE, SPEED);

    public static final DeferredItem<Item> GOLDEN =
            ModItems.registerBroadSwordWeapon("golden_broadsword", ModItems.WeaponMaterial.GOLDEN, DAMAGE, SPEED);

    public static final DeferredItem<Item> DIAMOND =
            ModItems.registerBroadSwordWeapon("diamond_broadsword", ModItems.WeaponMaterial.DIAMOND, DAMAGE, SPEED);

    public static final DeferredItem<Item> NETHERITE =
            ModItems.registerBroadSwordWeapon("netherite_broadsword", ModItems.WeaponMaterial.NETHERITE, DAMAGE, SPEED);

    /**
     * The flag is read once, during class initialization; when it is false no registration call is
     * made and, because the field is final, it stays null from then on.
     */
    public static final DeferredItem<Item> STEEL = ModItems.SUPERSTEEL_LOADED ?
            ModItems.registerBroadSwordWeapon("steel_broadsword", ModItems.WeaponMaterial.STEEL, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> ROSE = ModItems.SUPERSTEEL_LOADED ?
            ModItems.registerBroadSwordWeapon("rose_broadsword", ModItems.WeaponMaterial.ROSE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> PLATINUM = ModItems.SUPERSTEEL_LOADED ?
            ModItems.registerBroadSwordWeapon("platinum_broadsword", ModItems.WeaponMaterial.PLATINUM, DAMAGE, SPEED) : null;


    /**
     * Same pattern as the three above but gated on AVARICE_LOADED; the two flags are independent,
     * so either optional group can exist without the other.
     */
    public static final DeferredItem<Item> ARCANIUM = ModItems.AVARICE_LOADED ?
            ModItems.registerBroadSwordWeapon("arcanium_broadsword", ModItems.WeaponMaterial.ARCANIUM, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> ASTRITE = ModItems.AVARICE_LOADED ?
            ModItems.registerBroadSwordWeapon("astrite_broadsword", ModItems.WeaponMaterial.ASTRITE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> ELIXRITE = ModItems.AVARICE_LOADED ?
            ModItems.registerBroadSwordWeapon("elixrite_broadsword", ModItems.WeaponMaterial.ELIXRITE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> IGNITE = ModItems.AVARICE_LOADED ?
            ModItems.registerBroadSwordWeapon("ignite_broadsword", ModItems.WeaponMaterial.IGNITE, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> IRIDIUM = ModItems.AVARICE_LOADED ?
            ModItems.registerBroadSwordWeapon("iridium_broadsword", ModItems.WeaponMaterial.IRIDIUM, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> LUNARIUM = ModItems.AVARICE_LOADED ?
            ModItems.registerBroadSwordWeapon("lunarium_broadsword", ModItems.WeaponMaterial.LUNARIUM, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> MANA_STEEL = ModItems.AVARICE_LOADED ?
            ModItems.registerBroadSwordWeapon("mana_steel_broadsword", ModItems.WeaponMaterial.MANA_STEEL, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> MYTHRIL = ModItems.AVARICE_LOADED ?
            ModItems.registerBroadSwordWeapon("mythril_broadsword", ModItems.WeaponMaterial.MYTHRIL, DAMAGE, SPEED) : null;

    public static final DeferredItem<Item> PRISMATIC_STEEL = ModItems.AVARICE_LOADED ?
            ModItems.registerBroadSwordWeapon("prismatic_steel_broadsword", ModItems.WeaponMaterial.PRISMATIC_STEEL, DAMAGE, SPEED) : null;



    /**
     * Appends handles without clearing the list or checking what it already holds, so repeat calls
     * append the entries again. Example: with both flags false it adds 7 entries, with only
     * SUPERSTEEL_LOADED 10, with only AVARICE_LOADED 16, and with both 19, always in the order
     * written here.
     */
    public static void addTo(final List<DeferredItem<Item>> items) {
        items.add(WOODEN);
        items.add(STONE);
        items.add(COPPER);
        items.add(IRON);
        items.add(GOLDEN);
        items.add(DIAMOND);
        items.add(NETHERITE);

        // Re-checks the flag that guarded these three initializers, so their null values are
        // skipped when it is false, provided the flag reads the same as it did at class
        // initialization.
        if (ModItems.SUPERSTEEL_LOADED) {
            items.add(STEEL);
            items.add(ROSE);
            items.add(PLATINUM);
        }

        // Same guard for the nine AVARICE_LOADED handles; when both groups are present, these land
        // after the SUPERSTEEL_LOADED three.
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
