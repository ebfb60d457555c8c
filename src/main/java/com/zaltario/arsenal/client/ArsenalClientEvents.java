package com.zaltario.arsenal.client;

import com.zaltario.arsenal.ArsenalMod;
import com.zaltario.arsenal.client.renderer.ThrownJavelinRenderer;
import com.zaltario.arsenal.registry.ModEntityTypes;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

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
}
