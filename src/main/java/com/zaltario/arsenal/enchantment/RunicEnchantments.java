/*
 * Holds the resource keys for the runic enchantments, all in the runic namespace, and reads an
 * item's level for one of them. Levels are looked up through the registry of the given
 * RegistryAccess, so the enchantment definitions must be present there at runtime.
 */
package com.zaltario.arsenal.enchantment;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class RunicEnchantments {

    public static final String MOD_ID = "runic";

    public static final ResourceKey<Enchantment> BEHEADING = key("beheading");
    public static final ResourceKey<Enchantment> FREEZING = key("freezing");
    public static final ResourceKey<Enchantment> TOXIC = key("toxic");
    public static final ResourceKey<Enchantment> WITHERING = key("withering");
    public static final ResourceKey<Enchantment> BLEEDING = key("bleeding");
    public static final ResourceKey<Enchantment> LEECHING = key("leeching");
    public static final ResourceKey<Enchantment> STUNNING = key("stunning");
    public static final ResourceKey<Enchantment> LUNGE = key("lunge");

    private RunicEnchantments() {
    }

    private static ResourceKey<Enchantment> key(final String id) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath(MOD_ID, id));
    }

    /**
     * Returns 0 when the stack has no enchantment component, when the key is not in the registry,
     * or when the stack lacks that enchantment. registryOrThrow throws if the access has no
     * enchantment registry.
     */
    public static int level(final ItemStack stack, final RegistryAccess access, final ResourceKey<Enchantment> key) {
        final ItemEnchantments enchantments =
                stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        return access.registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(key)
                .map(enchantments::getLevel)
                .orElse(0);
    }
}
