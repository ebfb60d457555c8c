/*
 * Registers the pitchfork set through the spear helper, so pitchforks are the same ReachSpearItem
 * class as spears, with DAMAGE 7 and SPEED -2.3. The seven vanilla-style materials are always
 * registered, while steel, rose and platinum are registered only when SuperSteel is loaded. The
 * field initialisers run when ModItems' static block first calls addTo, which then copies the
 * handles into the shared list.
 */
package com.zaltario.arsenal.registry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

public final class Pitchfork {
    /**
     * Shared by every material, so pitchforks of different materials differ only through their
     * tier and hit effects.
     */
    private static final int DAMAGE = 7;
    private static final float SPEED = -2.3F;

    // === WEAPONS ===
    public static final DeferredItem<Item> WOODEN = ModItems.registerSpearWeapon("wooden_pitchfork", ModItems.WeaponMaterial.WOOD, DAMAGE, SPEED);
    public static final DeferredItem<Item> STONE = ModItems.registerSpearWeapon("stone_pitchfork", ModItems.WeaponMaterial.STONE, DAMAGE, SPEED);
    public static final DeferredItem<Item> COPPER = ModItems.registerSpearWeapon("copper_pitchfork", ModItems.WeaponMaterial.COPPER, DAMAGE, SPEED);
    public static final DeferredItem<Item> IRON = ModItems.registerSpearWeapon("iron_pitchfork", ModItems.WeaponMaterial.IRON, DAMAGE, SPEED);
    public static final DeferredItem<Item> GOLDEN = ModItems.registerSpearWeapon("golden_pitchfork", ModItems.WeaponMaterial.GOLDEN, DAMAGE, SPEED);
    public static final DeferredItem<Item> DIAMOND = ModItems.registerSpearWeapon("diamond_pitchfork", ModItems.WeaponMaterial.DIAMOND, DAMAGE, SPEED);
    public static final DeferredItem<Item> NETHERITE = ModItems.registerSpearWeapon("netherite_pitchfork", ModItems.WeaponMaterial.NETHERITE, DAMAGE, SPEED);

    // SuperSteel Weapons
    public static final DeferredItem<Item> STEEL = ModItems.SUPERSTEEL_LOADED
        ? ModItems.registerSpearWeapon("steel_pitchfork", ModItems.WeaponMaterial.STEEL, DAMAGE, SPEED)
        : null;
    /**
     * When SuperSteel is absent these fields stay null and no item with that id is registered, so
     * any reader must check SUPERSTEEL_LOADED or null first.
     */
    public static final DeferredItem<Item> ROSE = ModItems.SUPERSTEEL_LOADED
        ? ModItems.registerSpearWeapon("rose_pitchfork", ModItems.WeaponMaterial.ROSE, DAMAGE, SPEED)
        : null;
    public static final DeferredItem<Item> PLATINUM = ModItems.SUPERSTEEL_LOADED
        ? ModItems.registerSpearWeapon("platinum_pitchfork", ModItems.WeaponMaterial.PLATINUM, DAMAGE, SPEED)
        : null;

    private Pitchfork() {
    }

    public static void addTo(List<DeferredItem<Item>> list) {
        list.add(WOODEN);
        list.add(STONE);
        list.add(COPPER);
        list.add(IRON);
        list.add(GOLDEN);
        list.add(DIAMOND);
        list.add(NETHERITE);

        // Uses the same flag as the field initialisers, so the null fields are never added to the
        // list.
        if (ModItems.SUPERSTEEL_LOADED) {
            list.add(STEEL);
            list.add(ROSE);
            list.add(PLATINUM);
        }
    }
}
