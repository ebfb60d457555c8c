package com.zaltario.arsenal.client;

import com.zaltario.arsenal.ArsenalMod;
import com.zaltario.arsenal.client.renderer.ThrownJavelinRenderer;
import com.zaltario.arsenal.item.ThrowableJavelinItem;
import com.zaltario.arsenal.registry.ModEntityTypes;
import com.zaltario.arsenal.registry.ModItems;

import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * This class is client-only, so renderer classes stay unloaded on a dedicated server. Renderers
 * are registered on the mod bus.
 */
@EventBusSubscriber(modid = ArsenalMod.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ArsenalClientEvents {
    private ArsenalClientEvents() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Without this registration, thrown javelin entities have no renderer on the client.
        event.registerEntityRenderer(ModEntityTypes.THROWN_JAVELIN.get(), ThrownJavelinRenderer::new);
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        // Each javelin gets the thrown polearm's arm pose and first-person hold while in use.
        for (DeferredItem<Item> entry : ModItems.ALL_ITEMS) {
            Item item = entry.get();
            if (item instanceof ThrowableJavelinItem) {
                event.registerItem(PolearmClientExtensions.createThrownPolearm(), item);
            }
        }
    }
}
