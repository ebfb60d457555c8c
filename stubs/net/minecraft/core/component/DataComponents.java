// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = type("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = type("max_damage");
    public static final DataComponentType<Integer> DAMAGE = type("damage");
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = type("attribute_modifiers");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = type("enchantments");
    public static final DataComponentType<ChargedProjectiles> CHARGED_PROJECTILES = type("charged_projectiles");
    public static final DataComponentType<Tool> TOOL = type("tool");
    public static final DataComponentType<ResolvableProfile> PROFILE = type("profile");
    public static final DataComponentType<ItemLore> LORE = type("lore");
    public static final DataComponentType<ResourceLocation> NOTE_BLOCK_SOUND = type("note_block_sound");
    public static final DataComponentType<Component> ITEM_NAME = type("item_name");

    private DataComponents() {
    }

    /**
     * These types carry only a name, with no persistent or network codec, and are not registered,
     * unlike the game's component types.
     */
    private static <T> DataComponentType<T> type(String name) {
        return new Named<>(name);
    }

    private record Named<T>(String name) implements DataComponentType<T> {
    }
}
