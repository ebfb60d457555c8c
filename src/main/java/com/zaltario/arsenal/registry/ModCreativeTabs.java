/*
 * Registers the mod's single creative tab through a deferred register. Its icon is an iron
 * broadsword, and its entries are read from ModItems.ALL_ITEMS whenever the tab's contents are
 * built.
 */
package com.zaltario.arsenal.registry;

import com.zaltario.arsenal.ArsenalMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    private static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ArsenalMod.MOD_ID);

    /**
     * The tab lists every weapon in ALL_ITEMS order, so the families appear as ModItems loads them.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ARSENAL =
            CREATIVE_MODE_TABS.register("arsenal", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.arsenal"))
                    .icon(() -> new ItemStack(BroadSword.IRON.get()))
                    .displayItems((parameters, output) -> ModItems.ALL_ITEMS.forEach(output::accept))
                    .build());

    private ModCreativeTabs() {
    }

    public static void register(IEventBus modBus) {
        // Must be given the mod event bus during construction; until then the ARSENAL holder stays
        // unbound and the tab never appears.
        CREATIVE_MODE_TABS.register(modBus);
    }
}
