/*
 * Registers two mob effects, stunning and bleeding, each built from its own effect class. Their
 * holders resolve only after register has attached the deferred register to the mod event bus.
 */
package com.zaltario.arsenal.registry;

import com.zaltario.arsenal.ArsenalMod;
import com.zaltario.arsenal.effect.BleedingMobEffect;
import com.zaltario.arsenal.effect.StunningMobEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMobEffects {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, ArsenalMod.MOD_ID);

    /**
     * StunningMobEffect::new is kept as a supplier, so the effect object is built when the
     * registry fires, not when this class loads.
     */
    public static final DeferredHolder<MobEffect, MobEffect> STUNNING =
            MOB_EFFECTS.register("stunning", StunningMobEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> BLEEDING =
            MOB_EFFECTS.register("bleeding", BleedingMobEffect::new);

    private ModMobEffects() {
    }

    /**
     * Call this once during mod setup with the mod bus, before any get() on STUNNING or BLEEDING.
     */
    public static void register(IEventBus modBus) {
        MOB_EFFECTS.register(modBus);
    }
}
