package com.zaltario.arsenal.client;

import com.zaltario.arsenal.ArsenalMod;
import com.zaltario.arsenal.client.particle.TexturedParticle;
import com.zaltario.arsenal.client.renderer.ThrownJavelinRenderer;
import com.zaltario.arsenal.item.ReachSpearItem;
import com.zaltario.arsenal.item.ThrowableJavelinItem;
import com.zaltario.arsenal.registry.ModEntityTypes;
import com.zaltario.arsenal.registry.ModItems;
import com.zaltario.arsenal.registry.ModParticles;

import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * This class is client-only, so renderer classes stay unloaded on a dedicated server. Renderers
 * are registered on the mod bus.
 */
@EventBusSubscriber(modid = ArsenalMod.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ArsenalClientEvents {
    /**
     * Blood drops fall at about half the pull of a dripping particle.
     */
    private static final float BLOOD_DROP_GRAVITY = 0.6F;

    private ArsenalClientEvents() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Without this registration, thrown javelin entities have no renderer on the client.
        event.registerEntityRenderer(ModEntityTypes.THROWN_JAVELIN.get(), ThrownJavelinRenderer::new);
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        // Each javelin gets the thrown polearm's arm pose and first-person hold while in use;
        // spears, pitchforks and glaives get the spear's hold pose and thrust.
        for (DeferredItem<Item> entry : ModItems.ALL_ITEMS) {
            Item item = entry.get();
            if (item instanceof ThrowableJavelinItem) {
                event.registerItem(PolearmClientExtensions.createThrownPolearm(), item);
            } else if (item instanceof ReachSpearItem) {
                event.registerItem(SpearClientExtensions.create(), item);
            }
        }
    }

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // The sprite set comes from assets/arsenal/particles/blood_drop.json.
        event.registerSpriteSet(ModParticles.BLOOD_DROP.get(), sprites -> new TexturedParticle.Provider(sprites, BLOOD_DROP_GRAVITY));
    }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Registering puts the quick-equip key in the controls screen.
        event.register(BackSlotKeyMappings.QUICK_EQUIP);
    }
}
