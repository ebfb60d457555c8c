/*
 * Registers the thrown javelin entity type in the MISC category through a deferred register. The
 * type is built from the constructor that takes only the type and the level, which is the form the
 * game calls when it recreates the entity on clients or from saved data.
 */
package com.zaltario.arsenal.registry;

import com.zaltario.arsenal.ArsenalMod;
import com.zaltario.arsenal.entity.ThrownJavelinEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntityTypes {
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, ArsenalMod.MOD_ID);

    /**
     * A thrown javelin has an arrow's hitbox, half a block on each side.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ThrownJavelinEntity>> THROWN_JAVELIN =
            ENTITY_TYPES.register("thrown_javelin", () -> EntityType.Builder.<ThrownJavelinEntity>of(ThrownJavelinEntity::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F)
                    .build("thrown_javelin"));

    private ModEntityTypes() {
    }

    public static void register(IEventBus modBus) {
        // Needs the mod bus during construction, before anything is thrown, because the entity's
        // owner constructor calls THROWN_JAVELIN.get().
        ENTITY_TYPES.register(modBus);
    }
}
