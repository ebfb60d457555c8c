/*
 * Registers the spear set: ReachSpearItem entries sharing DAMAGE 3 and SPEED -2.4, seven always
 * and three more only when SuperSteel is loaded. Registration happens in the field initialisers,
 * which run when ModItems' static block first calls addTo. addTo then hands the non-null handles
 * to the shared list in field order.
 */
package com.zaltario.arsenal.registry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

public final class Spear {
    /**
     * Far below Pitchfork's 7, and the speed is slightly lower too, -2.4 against -2.3, though both
     * build the same item class.
     */
    private static final int DAMAGE = 3;
    private static final float SPEED = -2.4F;

    // === WEAPONS ===
    public static final DeferredItem<Item> WOODEN = ModItems.registerSpearWeapon("wooden_spear", ModItems.WeaponMaterial.WOOD, DAMAGE, SPEED);
    public static final DeferredItem<Item> STONE = ModItems.registerSpearWeapon("stone_spear", ModItems.WeaponMaterial.STONE, DAMAGE, SPEED);
    public static final DeferredItem<Item> COPPER = ModItems.registerSpearWeapon("copper_spear", ModItems.WeaponMaterial.COPPER, DAMAGE, SPEED);
    public static final DeferredItem<Item> IRON = ModItems.registerSpearWeapon("iron_spear", ModItems.WeaponMaterial.IRON, DAMAGE, SPEED);
    public static final DeferredItem<Item> GOLDEN = ModItems.registerSpearWeapon("golden_spear", ModItems.WeaponMaterial.GOLDEN, DAMAGE, SPEED);
    public static final DeferredItem<Item> DIAMOND = ModItems.registerSpearWeapon("diamond_spear", ModItems.WeaponMaterial.DIAMOND, DAMAGE, SPEED);
    public static final DeferredItem<Item> NETHERITE = ModItems.registerSpearWeapon("netherite_spear", ModItems.WeaponMaterial.NETHERITE, DAMAGE, SPEED);

    // SuperSteel Weapons
    public static final DeferredItem<Item> STEEL = ModItems.SUPERSTEEL_LOADED
        ? ModItems.registerSpearWeapon("steel_spear", ModItems.WeaponMaterial.STEEL, DAMAGE, SPEED)
        : null;
    /**
     * Null when SuperSteel is absent, so nothing with these ids is registered and any use of these
     * fields must be guarded by SUPERSTEEL_LOADED.
     */
    public static final DeferredItem<Item> ROSE = ModItems.SUPERSTEEL_LOADED
        ? ModItems.registerSpearWeapon("rose_spear", ModItems.WeaponMaterial.ROSE, DAMAGE, SPEED)
        : null;
    public static final DeferredItem<Item> PLATINUM = ModItems.SUPERSTEEL_LOADED
        ? ModItems.registerSpearWeapon("platinum_spear", ModItems.WeaponMaterial.PLATINUM, DAMAGE, SPEED)
        : null;

    private Spear() {
    }

    public static void addTo(List<DeferredItem<Item>> list) {
        list.add(WOODEN);
        list.add(STONE);
        list.add(COPPER);
        list.add(IRON);
        list.add(GOLDEN);
        list.add(DIAMOND);
        list.add(NETHERITE);

        // Guarding with the flag keeps the null SuperSteel fields out of ALL_ITEMS.
        if (ModItems.SUPERSTEEL_LOADED) {
            list.add(STEEL);
            list.add(ROSE);
            list.add(PLATINUM);
        }
    }
}
