/*
 * Entry point that the mod loader builds once, passing in the mod event bus. The constructor hands
 * that bus to each registry holder so their entries (entity types, items, creative tabs, mob
 * effects, attachments, sounds and particles) are registered with the game.
 */
package com.zaltario.arsenal;

import com.mojang.logging.LogUtils;
import com.zaltario.arsenal.registry.ModAttachments;
import com.zaltario.arsenal.registry.ModCreativeTabs;
import com.zaltario.arsenal.registry.ModEntityTypes;
import com.zaltario.arsenal.registry.ModItems;
import com.zaltario.arsenal.registry.ModMobEffects;
import com.zaltario.arsenal.registry.ModParticles;
import com.zaltario.arsenal.registry.ModSoundEvents;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(ArsenalMod.MOD_ID)
public final class ArsenalMod {
    public static final String MOD_ID = "arsenal";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ArsenalMod(IEventBus modEventBus, ModContainer modContainer) {
        ModEntityTypes.register(modEventBus);
        ModItems.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModMobEffects.register(modEventBus);
        ModAttachments.register(modEventBus);
        ModSoundEvents.register(modEventBus);
        ModParticles.register(modEventBus);
    }
}
