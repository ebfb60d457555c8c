/*
 * Applies runic weapon enchantment effects when a living entity takes damage, and adds a head drop
 * when a player kills with a beheading cleaver. Both handlers return early unless they run on a
 * server level, find the attacker through livingAttacker and read enchantment levels from the
 * attacker's main-hand item. A player victim gets a player head carrying the killer's name. A mob
 * gets its vanilla head if its type has one. Otherwise the mob's head is built from a loot table
 * JSON in the "heads" namespace, found by a recursive search of its pools, entries and children.
 * Only mob heads are subject to a drop chance.
 */
package com.zaltario.arsenal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.zaltario.arsenal.enchantment.RunicEnchantments;
import com.zaltario.arsenal.registry.ModMobEffects;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.ResolvableProfile;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

@EventBusSubscriber(modid = ArsenalMod.MOD_ID)
public final class CombatEnchantmentEvents {
    /**
     * Only weapons in this item tag can behead, so a beheading enchantment on any other item drops
     * nothing.
     */
    private static final TagKey<Item> CLEAVERS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(ArsenalMod.MOD_ID, "cleavers"));
    /**
     * Applies to mob heads only, since player heads skip the roll.
     */
    private static final float BEHEADING_HEAD_DROP_CHANCE = 0.5F;
    /**
     * Scaled by level, so level 2 gives a 0.30 chance of slowness per hit.
     */
    private static final float FREEZING_CHANCE_PER_LEVEL = 0.15F;
    private static final float WITHERING_CHANCE = 0.12F;
    private static final float BLEEDING_CHANCE = 0.20F;
    /**
     * Scaled by level, so level 3 gives a 0.09 chance to heal per hit.
     */
    private static final float LEECHING_CHANCE_PER_LEVEL = 0.03F;

    private CombatEnchantmentEvents() {
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Post event) {
        LivingEntity target = event.getEntity();
        // Skips client-side calls and hits whose final damage is zero or less, so hits that deal
        // no damage trigger no effects.
        if (!(target.level() instanceof ServerLevel level) || event.getNewDamage() <= 0.0F) {
            return;
        }

        LivingEntity attacker = livingAttacker(event.getSource());
        // Self-inflicted damage is ignored, so an entity cannot apply effects to itself or heal
        // from its own hits.
        if (attacker == null || attacker == target) {
            return;
        }

        ItemStack weapon = attacker.getMainHandItem();
        if (weapon.isEmpty()) {
            return;
        }

        int freezing = RunicEnchantments.level(weapon, level.registryAccess(), RunicEnchantments.FREEZING);
        if (freezing > 0 && level.random.nextFloat() < freezing * FREEZING_CHANCE_PER_LEVEL) {
            // Slowness lasts 60 ticks with amplifier level minus one, so level 1 gives Slowness I.
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, freezing - 1), attacker);
        }

        int toxic = RunicEnchantments.level(weapon, level.registryAccess(), RunicEnchantments.TOXIC);
        // Toxic has no roll and poisons on every qualifying hit.
        if (toxic > 0) {
            target.addEffect(new MobEffectInstance(MobEffects.POISON, 80, toxic - 1), attacker);
        }

        int withering = RunicEnchantments.level(weapon, level.registryAccess(), RunicEnchantments.WITHERING);
        // The chance is flat, so any level above zero behaves the same.
        if (withering > 0 && level.random.nextFloat() < WITHERING_CHANCE) {
            target.addEffect(new MobEffectInstance(MobEffects.WITHER, 80, 0), attacker);
        }

        int bleeding = RunicEnchantments.level(weapon, level.registryAccess(), RunicEnchantments.BLEEDING);
        if (bleeding > 0 && level.random.nextFloat() < BLEEDING_CHANCE) {
            target.addEffect(new MobEffectInstance(ModMobEffects.BLEEDING, 40, 0), attacker);
        }

        int leeching = RunicEnchantments.level(weapon, level.registryAccess(), RunicEnchantments.LEECHING);
        if (leeching > 0 && level.random.nextFloat() < leeching * LEECHING_CHANCE_PER_LEVEL) {
            // Heals a quarter of the damage dealt, but never less than 1: a hit of 8 heals 2,
            // while a hit of 2 computes 0.5 and heals 1.
            attacker.heal(Math.max(1.0F, event.getNewDamage() * 0.25F));
        }

        int stunning = RunicEnchantments.level(weapon, level.registryAccess(), RunicEnchantments.STUNNING);
        if (stunning > 0) {
            // Stunning always applies all three 40-tick effects; this instance is neither ambient
            // nor shows particles, but its icon is still shown.
            target.addEffect(new MobEffectInstance(ModMobEffects.STUNNING, 40, 0, false, false, true), attacker);
            target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 40, 0), attacker);
            target.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 40, 0), attacker);
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        LivingEntity target = event.getEntity();
        if (!(target.level() instanceof ServerLevel level)) {
            return;
        }

        LivingEntity attacker = livingAttacker(event.getSource());
        // Only players behead, though a kill through a projectile still counts when livingAttacker
        // resolves the player as the cause.
        if (!(attacker instanceof Player player)) {
            return;
        }

        ItemStack weapon = player.getMainHandItem();
        if (weapon.isEmpty() || !weapon.is(CLEAVERS) || RunicEnchantments.level(weapon, level.registryAccess(), RunicEnchantments.BEHEADING) <= 0) {
            return;
        }

        // The head is built before the chance roll, so a mob with neither a vanilla nor a custom
        // head returns below without rolling.
        ItemStack head = target instanceof Player victim ? playerHeadFor(victim, player) : mobHeadFor(level, target);
        if (head.isEmpty()) {
            return;
        }

        // Player victims bypass this roll and always drop their head.
        if (!(target instanceof Player) && level.random.nextFloat() >= BEHEADING_HEAD_DROP_CHANCE) {
            return;
        }

        // The head drops at the victim's position along with its normal drops.
        event.getDrops().add(new ItemEntity(level, target.getX(), target.getY(), target.getZ(), head));
    }

    private static ItemStack mobHeadFor(ServerLevel level, LivingEntity target) {
        // Vanilla heads are checked first, so a "heads" table for one of these five mob types is
        // never read.
        Item vanillaHead = vanillaHeadFor(target.getType());
        if (vanillaHead != Items.AIR) {
            return new ItemStack(vanillaHead);
        }

        return customHeadFor(level, target.getType());
    }

    private static Item vanillaHeadFor(EntityType<?> entityType) {
        if (entityType == EntityType.CREEPER) {
            return Items.CREEPER_HEAD;
        }
        if (entityType == EntityType.ZOMBIE) {
            return Items.ZOMBIE_HEAD;
        }
        if (entityType == EntityType.SKELETON) {
            return Items.SKELETON_SKULL;
        }
        if (entityType == EntityType.WITHER_SKELETON) {
            return Items.WITHER_SKELETON_SKULL;
        }
        if (entityType == EntityType.PIGLIN) {
            return Items.PIGLIN_HEAD;
        }
        // AIR serves as the "no vanilla head" marker that mobHeadFor tests for.
        return Items.AIR;
    }

    private static ItemStack playerHeadFor(Player victim, Player attacker) {
        ItemStack stack = new ItemStack(Items.PLAYER_HEAD);
        stack.set(DataComponents.PROFILE, new ResolvableProfile(victim.getGameProfile()));
        // Italic is turned off so the lore line is shown upright, with the label in gold and the
        // killer's name in yellow.
        Style labelStyle = Style.EMPTY.withItalic(false).withColor(ChatFormatting.GOLD);
        Style nameStyle = Style.EMPTY.withItalic(false).withColor(ChatFormatting.YELLOW);
        MutableComponent killedBy = Component.literal("Killed by ")
                .withStyle(labelStyle)
                .append(Component.literal(attacker.getGameProfile().getName()).withStyle(nameStyle));
        stack.set(DataComponents.LORE, new ItemLore(List.of(killedBy)));
        return stack;
    }

    // Reads the head loot table for this entity from the "heads" namespace, if a resource pack provides one.
    private static ItemStack customHeadFor(ServerLevel level, EntityType<?> entityType) {
        ResourceLocation entityKey = EntityType.getKey(entityType);
        // Only the entity key's path is used, so minecraft:cow maps to
        // heads:loot_table/entities/cow.json, and entities from different namespaces that share a
        // path share one table.
        ResourceLocation headTable = ResourceLocation.fromNamespaceAndPath("heads", "loot_table/entities/" + entityKey.getPath() + ".json");
        Optional<Resource> resource = level.getServer().getResourceManager().getResource(headTable);
        if (resource.isEmpty()) {
            return ItemStack.EMPTY;
        }

        try (BufferedReader reader = resource.get().openAsReader()) {
            // getAsJsonObject throws IllegalStateException when the root is not an object, and the
            // catch below handles that exception.
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            return findCustomHead(root);
        } catch (IOException | IllegalStateException | JsonParseException exception) {
            // Any read or parse failure is logged and treated as "no head", so the drop handler
            // adds nothing.
            ArsenalMod.LOGGER.warn("Failed to load custom head data for {}.", entityKey, exception);
            return ItemStack.EMPTY;
        }
    }

    /**
     * Depth-first search that returns the first usable player head in document order.
     */
    private static ItemStack findCustomHead(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return ItemStack.EMPTY;
        }

        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                ItemStack stack = findCustomHead(child);
                if (!stack.isEmpty()) {
                    return stack;
                }
            }
            return ItemStack.EMPTY;
        }

        if (!element.isJsonObject()) {
            return ItemStack.EMPTY;
        }

        JsonObject object = element.getAsJsonObject();
        // A player_head entry with no usable texture does not end the search; its own pools,
        // entries or children are still searched.
        if (isPlayerHeadEntry(object)) {
            ItemStack stack = stackFromComponents(object);
            if (!stack.isEmpty()) {
                return stack;
            }
        }

        // Keys are tried in this fixed order, and the first non-empty result wins.
        for (String key : List.of("pools", "entries", "children")) {
            if (object.has(key)) {
                ItemStack stack = findCustomHead(object.get(key));
                if (!stack.isEmpty()) {
                    return stack;
                }
            }
        }

        return ItemStack.EMPTY;
    }

    private static boolean isPlayerHeadEntry(JsonObject object) {
        return object.has("name") && "minecraft:player_head".equals(object.get("name").getAsString());
    }

    private static ItemStack stackFromComponents(JsonObject entry) {
        if (!entry.has("functions")) {
            return ItemStack.EMPTY;
        }

        // Only the first function whose components hold a textures property is used, and later
        // functions are ignored.
        for (JsonElement functionElement : entry.getAsJsonArray("functions")) {
            JsonObject function = functionElement.getAsJsonObject();
            if (!function.has("components")) {
                continue;
            }

            JsonObject components = function.getAsJsonObject("components");
            String texture = textureValue(components);
            if (texture == null) {
                continue;
            }

            ItemStack stack = new ItemStack(Items.PLAYER_HEAD);
            // A name-based UUID from the texture string gives the same UUID every time for the
            // same texture, with the fixed profile name "Head".
            GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(texture.getBytes(StandardCharsets.UTF_8)), "Head");
            profile.getProperties().put("textures", new Property("textures", texture));
            stack.set(DataComponents.PROFILE, new ResolvableProfile(profile));
            // The note block sound and item name are optional and are copied only when present.
            if (components.has("minecraft:note_block_sound")) {
                stack.set(DataComponents.NOTE_BLOCK_SOUND, ResourceLocation.parse(components.get("minecraft:note_block_sound").getAsString()));
            }
            if (components.has("minecraft:item_name")) {
                stack.set(DataComponents.ITEM_NAME, Component.literal(components.get("minecraft:item_name").getAsString()));
            }
            return stack;
        }

        return ItemStack.EMPTY;
    }

    /**
     * Returns the value of the first property named "textures", or null when the profile, its
     * properties or that property is missing.
     */
    private static String textureValue(JsonObject components) {
        if (!components.has("minecraft:profile")) {
            return null;
        }

        JsonObject profile = components.getAsJsonObject("minecraft:profile");
        if (!profile.has("properties")) {
            return null;
        }

        for (JsonElement propertyElement : profile.getAsJsonArray("properties")) {
            JsonObject property = propertyElement.getAsJsonObject();
            if (property.has("name") && property.has("value") && "textures".equals(property.get("name").getAsString())) {
                return property.get("value").getAsString();
            }
        }

        return null;
    }

    /**
     * The causing entity, such as an arrow's shooter, is preferred; the direct entity is used only
     * when the cause is not a living entity.
     */
    private static LivingEntity livingAttacker(DamageSource source) {
        Entity entity = source.getEntity();
        if (entity instanceof LivingEntity livingEntity) {
            return livingEntity;
        }

        Entity directEntity = source.getDirectEntity();
        if (directEntity instanceof LivingEntity directLiving) {
            return directLiving;
        }

        return null;
    }
}
