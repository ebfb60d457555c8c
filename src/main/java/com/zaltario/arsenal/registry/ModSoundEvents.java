/*
 * Registers nine spear sound events and, for a given stack, picks the wooden or standard variant.
 * Each selector calls isWooden and then get() on a holder, so they only work after register has
 * attached the sound registry to the mod event bus.
 */
package com.zaltario.arsenal.registry;

import com.zaltario.arsenal.ArsenalMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModSoundEvents {
    private static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, ArsenalMod.MOD_ID);

    public static final DeferredHolder<SoundEvent, SoundEvent> SPEAR_ATTACK =
            register("spear.attack");

    public static final DeferredHolder<SoundEvent, SoundEvent> SPEAR_ATTACK_HIT =
            register("spear.attack_hit");

    public static final DeferredHolder<SoundEvent, SoundEvent> SPEAR_HIT =
            register("spear.hit");

    public static final DeferredHolder<SoundEvent, SoundEvent> SPEAR_LUNGE =
            register("spear.lunge");

    public static final DeferredHolder<SoundEvent, SoundEvent> SPEAR_USE =
            register("spear.use");

    public static final DeferredHolder<SoundEvent, SoundEvent> SPEAR_WOOD_ATTACK =
            register("spear.wood_attack");

    public static final DeferredHolder<SoundEvent, SoundEvent> SPEAR_WOOD_ATTACK_HIT =
            register("spear.wood_attack_hit");

    public static final DeferredHolder<SoundEvent, SoundEvent> SPEAR_WOOD_HIT =
            register("spear.wood_hit");

    public static final DeferredHolder<SoundEvent, SoundEvent> SPEAR_WOOD_USE =
            register("spear.wood_use");

    private ModSoundEvents() {
    }

    public static void register(IEventBus modBus) {
        SOUND_EVENTS.register(modBus);
    }

    /**
     * For example, a stack of this mod's item whose path starts with "wooden_" gets
     * SPEAR_WOOD_ATTACK. Any other stack, including other mods' items, gets SPEAR_ATTACK.
     */
    public static SoundEvent attack(ItemStack stack) {
        return isWooden(stack) ? SPEAR_WOOD_ATTACK.get() : SPEAR_ATTACK.get();
    }

    public static SoundEvent attackHit(ItemStack stack) {
        return isWooden(stack) ? SPEAR_WOOD_ATTACK_HIT.get() : SPEAR_ATTACK_HIT.get();
    }

    public static SoundEvent hit(ItemStack stack) {
        return isWooden(stack) ? SPEAR_WOOD_HIT.get() : SPEAR_HIT.get();
    }

    public static SoundEvent use(ItemStack stack) {
        return isWooden(stack) ? SPEAR_WOOD_USE.get() : SPEAR_USE.get();
    }

    /**
     * The lunge has a single sound with no wooden variant, so no stack is needed.
     */
    public static SoundEvent lunge() {
        return SPEAR_LUNGE.get();
    }

    /**
     * The path serves as both the registry name and the sound id, so "spear.hit" becomes
     * MOD_ID:spear.hit. As a variable-range event, its hearing range follows the volume it is
     * played at.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> register(String path) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(ArsenalMod.MOD_ID, path);
        return SOUND_EVENTS.register(path, () -> SoundEvent.createVariableRangeEvent(id));
    }

    // Wooden variants are recognised by the "wooden_" prefix of this mod's item ids.
    private static boolean isWooden(ItemStack stack) {
        // Reads the registry key through the item's built-in holder. An empty stack's item is air,
        // whose namespace is minecraft, so it counts as not wooden.
        ResourceLocation key = stack.getItem().builtInRegistryHolder().key().location();
        // The namespace check keeps items from other namespaces, such as minecraft:wooden_sword,
        // on the standard sounds.
        return key.getNamespace().equals(ArsenalMod.MOD_ID) && key.getPath().startsWith("wooden_");
    }
}
