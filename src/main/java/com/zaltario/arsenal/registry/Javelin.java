package com.zaltario.arsenal.registry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Registrations for the full Javelin set:
 * <ul>
 *   <li>Vanilla: wooden, stone, copper, iron, golden, diamond, netherite</li>
 *   <li>Super Steel (soft dep): steel, rose, platinum</li>
 * </ul>
 * <p>
 * The Super Steel variants are gated behind {@link ModItems#SUPERSTEEL_LOADED} and are null
 * when Super Steel isn't loaded.
 */
public final class Javelin {

    // Shared by every tier.
    private static final int DAMAGE = 2;
    /**
     * Shared with every javelin tier, so materials alone set them apart. Changing it affects all
     * ten javelins.
     */
    private static final float SPEED = -2.0F;

    /**
     * The first touch of this class, including a call to addTo, runs these registrations in order.
     */
    public static final DeferredItem<Item> WOODEN = ModItems.registerJavelinWeapon(
            "wooden_javelin", ModItems.WeaponMaterial.WOOD, DAMAGE, SPEED);

    public static final DeferredItem<Item> STONE = ModItems.registerJavelinWeapon(
            "stone_javelin", ModItems.WeaponMaterial.STONE, DAMAGE, SPEED);

    public static final DeferredItem<Item> COPPER = ModItems.registerJavelinWeapon(
            "copper_javelin", ModItems.WeaponMaterial.COPPER, DAMAGE, SPEED);

    public static final DeferredItem<Item> IRON = ModItems.registerJavelinWeapon(
            "iron_javelin", ModItems.WeaponMaterial.IRON, DAMAGE, SPEED);

    public static final DeferredItem<Item> GOLDEN = ModItems.registerJavelinWeapon(
            "golden_javelin", ModItems.WeaponMaterial.GOLDEN, DAMAGE, SPEED);

    public static final DeferredItem<Item> DIAMOND = ModItems.registerJavelinWeapon(
            "diamond_javelin", ModItems.WeaponMaterial.DIAMOND, DAMAGE, SPEED);

    public static final DeferredItem<Item> NETHERITE = ModItems.registerJavelinWeapon(
            "netherite_javelin", ModItems.WeaponMaterial.NETHERITE, DAMAGE, SPEED);

    // --- Super Steel tiers (only registered if Super Steel is loaded) ---
    public static final DeferredItem<Item> STEEL = ModItems.SUPERSTEEL_LOADED
            ? ModItems.registerJavelinWeapon("steel_javelin", ModItems.WeaponMaterial.STEEL, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> ROSE = ModItems.SUPERSTEEL_LOADED
            ? ModItems.registerJavelinWeapon("rose_javelin", ModItems.WeaponMaterial.ROSE, DAMAGE, SPEED)
            : null;

    public static final DeferredItem<Item> PLATINUM = ModItems.SUPERSTEEL_LOADED
            ? ModItems.registerJavelinWeapon("platinum_javelin", ModItems.WeaponMaterial.PLATINUM, DAMAGE, SPEED)
            : null;

    /**
     * Appends this class's items to the list. Soft-dep slots are null when their mod isn't
     * loaded, so each is added inside its availability gate.
     */
    public static void addTo(List<DeferredItem<Item>> list) {
        list.add(WOODEN);
        list.add(STONE);
        list.add(COPPER);
        list.add(IRON);
        list.add(GOLDEN);
        list.add(DIAMOND);
        list.add(NETHERITE);
        // This must match the flag's value when the three Super Steel fields were set. Otherwise
        // nulls are added. There is no Avarice group for javelins.
        if (ModItems.SUPERSTEEL_LOADED) {
            list.add(STEEL);
            list.add(ROSE);
            list.add(PLATINUM);
        }
    }

    /**
     * Static holder only; never instantiated.
     */
    private Javelin() {}
}
