/*
 * Gathers every weapon item of the mod into one deferred item register and one flat list. Each
 * material maps to a vanilla tier, or to a netherite-based tier with its own attack bonus, plus
 * on-hit effects. The package-private helpers turn an id, a material, a damage bonus and a speed
 * into a lazily built item of one weapon class. The static block at the end initialises each
 * weapon holder class: its fields call those helpers, and its addTo appends the results to
 * ALL_ITEMS. Optional-mod flags decide which extra materials the holders register.
 */
package com.zaltario.arsenal.registry;

import com.zaltario.arsenal.ArsenalMod;
import com.zaltario.arsenal.item.BroadSwordItem;
import com.zaltario.arsenal.item.ConfigurableSwordItem;
import com.zaltario.arsenal.item.LongBowItem;
import com.zaltario.arsenal.item.LongSwordItem;
import com.zaltario.arsenal.item.ReachSpearItem;
import com.zaltario.arsenal.item.ThrowableJavelinItem;
import com.zaltario.arsenal.item.TwoHandedSwordItem;
import com.zaltario.arsenal.item.VariantCrossbowItem;
import com.zaltario.arsenal.item.WeakMaceHammerItem;
import com.zaltario.arsenal.item.WeaponHitEffects;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    /**
     * Every helper below adds a supplier here, and the item is built only when the register asks
     * for it after being attached in register.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(ArsenalMod.MOD_ID);
    /**
     * Filled only by the static block at the end, in the order of its addTo calls; SuperSteel
     * entries from Pitchfork and Spear join only when SUPERSTEEL_LOADED is true, so those holders
     * add no nulls.
     */
    public static final List<DeferredItem<Item>> ALL_ITEMS = new ArrayList<>();

    // Base SuperSteel availability flag - checked once at class load.
    public static final boolean SUPERSTEEL_LOADED = ModList.get().isLoaded("supersteel");
    // True when gatesofavarice is loaded or its package sits in the mods directory.
    public static final boolean AVARICE_LOADED = isAvariceCompatEnabled();

    /**
     * Each constant pairs a Tier, which supplies uses, speed, enchantability, repair ingredient
     * and damage bonus, with the hit effects passed to most weapon items. COPPER, STEEL, ROSE and
     * PLATINUM reuse iron, gold or diamond tiers and share their stats; the constants from
     * MANA_STEEL on get netherite-based tiers that differ only in bonus, from 9.0 up to 15.0.
     */
    enum WeaponMaterial {
        WOOD(Tiers.WOOD),
        STONE(Tiers.STONE),
        COPPER(Tiers.IRON),
        IRON(Tiers.IRON),
        GOLDEN(Tiers.GOLD),
        DIAMOND(Tiers.DIAMOND),
        NETHERITE(Tiers.NETHERITE),
        STEEL(Tiers.IRON),
        ROSE(Tiers.GOLD),
        PLATINUM(Tiers.DIAMOND),
        MANA_STEEL(ModItems.avariceTier(9.0F)),
        ELIXRITE(ModItems.avariceTier(10.0F)),
        ASTRITE(ModItems.avariceTier(10.5F)),
        LUNARIUM(ModItems.avariceTier(11.0F), WeaponHitEffects.SLOWNESS),
        IGNITE(ModItems.avariceTier(11.5F), WeaponHitEffects.SLOWNESS_FIRE),
        IRIDIUM(ModItems.avariceTier(12.0F), WeaponHitEffects.SLOWNESS_FIRE),
        MYTHRIL(ModItems.avariceTier(12.5F), WeaponHitEffects.SLOWNESS_FIRE),
        ARCANIUM(ModItems.avariceTier(13.0F), WeaponHitEffects.SLOWNESS_FIRE_POISON),
        PRISMATIC_STEEL(ModItems.avariceTier(15.0F), WeaponHitEffects.SLOWNESS_FIRE_POISON);

        private final Tier tier;
        private final WeaponHitEffects onHitEffects;

        /**
         * Materials given without an effect argument get WeaponHitEffects.NONE.
         */
        WeaponMaterial(Tier tier) {
            this(tier, WeaponHitEffects.NONE);
        }

        WeaponMaterial(Tier tier, WeaponHitEffects onHitEffects) {
            this.tier = tier;
            this.onHitEffects = onHitEffects;
        }
    }

    private ModItems() {
    }

    /**
     * Calling this initialises ModItems first, so the static block has already run every holder's
     * registrations into ITEMS before ITEMS is attached to the bus.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    /**
     * The melee helpers share one shape: they read the material's tier and effects and return a
     * DeferredItem whose supplier builds a fresh item with new Item.Properties on demand.
     */
    static DeferredItem<Item> registerMeleeWeapon(
        String id,
        WeaponMaterial material,
        int attackDamageBonus,
        float attackSpeed
    ) {
        return ITEMS.register(
            id,
            () -> new ConfigurableSwordItem(material.tier, attackDamageBonus, attackSpeed, new Item.Properties(), material.onHitEffects)
        );
    }

    static DeferredItem<Item> registerBroadSwordWeapon(
        String id,
        WeaponMaterial material,
        int attackDamageBonus,
        float attackSpeed
    ) {
        return ITEMS.register(
            id,
            () -> new BroadSwordItem(material.tier, attackDamageBonus, attackSpeed, new Item.Properties(), material.onHitEffects)
        );
    }

    static DeferredItem<Item> registerLongSwordWeapon(
        String id,
        WeaponMaterial material,
        int attackDamageBonus,
        float attackSpeed
    ) {
        return ITEMS.register(
            id,
            () -> new LongSwordItem(material.tier, attackDamageBonus, attackSpeed, new Item.Properties(), material.onHitEffects)
        );
    }

    static DeferredItem<Item> registerTwoHandedMeleeWeapon(
        String id,
        WeaponMaterial material,
        int attackDamageBonus,
        float attackSpeed
    ) {
        return ITEMS.register(
            id,
            () -> new TwoHandedSwordItem(material.tier, attackDamageBonus, attackSpeed, new Item.Properties(), material.onHitEffects)
        );
    }

    /**
     * Unlike the other melee helpers, the javelin receives only the tier; the material's hit
     * effects are not passed to it.
     */
    static DeferredItem<Item> registerJavelinWeapon(
        String id,
        WeaponMaterial material,
        int attackDamageBonus,
        float attackSpeed
    ) {
        return ITEMS.register(
            id,
            () -> new ThrowableJavelinItem(material.tier, attackDamageBonus, attackSpeed, new Item.Properties())
        );
    }

    static DeferredItem<Item> registerHammerWeapon(
        String id,
        WeaponMaterial material,
        int attackDamageBonus,
        float attackSpeed
    ) {
        return ITEMS.register(
            id,
            () -> new WeakMaceHammerItem(material.tier, attackDamageBonus, attackSpeed, new Item.Properties(), material.onHitEffects)
        );
    }

    /**
     * Used by both Spear and Pitchfork, which differ in ids and in the damage and speed they pass.
     */
    static DeferredItem<Item> registerSpearWeapon(
        String id,
        WeaponMaterial material,
        int attackDamageBonus,
        float attackSpeed
    ) {
        return ITEMS.register(
            id,
            () -> new ReachSpearItem(material.tier, attackDamageBonus, attackSpeed, new Item.Properties(), material.onHitEffects)
        );
    }

    /**
     * Bows take no material and use 384 durability, the vanilla bow's value.
     */
    static DeferredItem<Item> registerBowWeapon(String id) {
        return ITEMS.register(
            id,
            () -> new BowItem(new Item.Properties().durability(384))
        );
    }

    static DeferredItem<Item> registerLongBowWeapon(String id) {
        return ITEMS.register(
            id,
            () -> new LongBowItem(new Item.Properties().durability(384))
        );
    }

    /**
     * Crossbows take no material. Each keeps the vanilla crossbow's 465 uses; they differ in
     * projectiles per shot (base and with multishot), charge time, damage and whether both hands
     * load and fire together.
     */
    static DeferredItem<Item> registerScatterCrossbow(String id) {
        return ITEMS.register(
            id,
            () -> new VariantCrossbowItem(new Item.Properties().durability(465), 3, 5, 1.0F, 0.75D, false)
        );
    }

    /**
     * The only crossbow passing true as the last argument, the flag the comment above describes as
     * both hands loading and firing together.
     */
    static DeferredItem<Item> registerDualCrossbow(String id) {
        return ITEMS.register(
            id,
            () -> new VariantCrossbowItem(new Item.Properties().durability(465), 1, 3, 0.8F, 1.0D, true)
        );
    }

    static DeferredItem<Item> registerHeavyCrossbow(String id) {
        return ITEMS.register(
            id,
            () -> new VariantCrossbowItem(new Item.Properties().durability(465), 1, 3, 1.6F, 1.6D, false)
        );
    }

    /**
     * Runs once, while AVARICE_LOADED is initialised. A loaded gatesofavarice mod returns at once.
     * Otherwise the top level of the mods directory is listed and each file name is lowercased, so
     * "GatesOfAvarice.ZIP" becomes "gatesofavarice.zip" and matches on prefix and extension; only
     * .zip and .vip endings count.
     */
    private static boolean isAvariceCompatEnabled() {
        if (ModList.get().isLoaded("gatesofavarice")) {
            return true;
        }

        // try-with-resources closes the directory stream from Files.list whether matching finishes
        // or throws.
        try (Stream<Path> files = Files.list(FMLPaths.MODSDIR.get())) {
            return files
                .map(path -> path.getFileName().toString().toLowerCase(Locale.ROOT))
                .anyMatch(name -> name.startsWith("gatesofavarice") && (name.endsWith(".zip") || name.endsWith(".vip")));
        } catch (IOException exception) {
            // An unreadable mods directory counts as no package present instead of failing class
            // initialisation.
            ArsenalMod.LOGGER.warn("Failed to inspect mods directory for gatesofavarice package.", exception);
            return false;
        }
    }

    private static Tier avariceTier(float attackDamageBonus) {
        return new AvariceTier(Tiers.NETHERITE, attackDamageBonus);
    }

    /**
     * Delegates every getter except getAttackDamageBonus to baseTier; IRIDIUM, for example,
     * reports netherite uses, speed, drop tag, enchantability and repair ingredient but a bonus of
     * 12.0.
     */
    private record AvariceTier(Tier baseTier, float attackDamageBonus) implements Tier {
        @Override
        public int getUses() {
            return baseTier.getUses();
        }

        @Override
        public float getSpeed() {
            return baseTier.getSpeed();
        }

        public float getAttackDamageBonus() {
            return this.attackDamageBonus;
        }

        @Override
        public TagKey<Block> getIncorrectBlocksForDrops() {
            return baseTier.getIncorrectBlocksForDrops();
        }

        @Override
        public int getEnchantmentValue() {
            return baseTier.getEnchantmentValue();
        }

        @Override
        public Ingredient getRepairIngredient() {
            return baseTier.getRepairIngredient();
        }
    }

    // Register all weapons in their respective files
    static {
        // ITEMS, ALL_ITEMS and both flags are declared above this block, so they already hold
        // values when each holder class is initialised by its first addTo call.
        BroadSword.addTo(ALL_ITEMS);
        Cleaver.addTo(ALL_ITEMS);
        Dagger.addTo(ALL_ITEMS);
        Gaundao.addTo(ALL_ITEMS);
        Glaive.addTo(ALL_ITEMS);
        Hammer.addTo(ALL_ITEMS);
        Javelin.addTo(ALL_ITEMS);
        LongSword.addTo(ALL_ITEMS);
        Machete.addTo(ALL_ITEMS);
        Pitchfork.addTo(ALL_ITEMS);
        Spear.addTo(ALL_ITEMS);
        Bow.addTo(ALL_ITEMS);
        Crossbow.addTo(ALL_ITEMS);
    }
}
