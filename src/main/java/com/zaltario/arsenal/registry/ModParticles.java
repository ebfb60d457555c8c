/*
 * Registers one particle type, BLOOD_DROP, which carries no options; the false argument leaves it
 * under the client's normal particle limits instead of forcing it to show.
 */
package com.zaltario.arsenal.registry;

import com.zaltario.arsenal.ArsenalMod;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModParticles {
    private static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(Registries.PARTICLE_TYPE, ArsenalMod.MOD_ID);

    /**
     * Sent by the bleeding effect; the client draws it through TexturedParticle.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLOOD_DROP =
            PARTICLE_TYPES.register("blood_drop", () -> new SimpleParticleType(false));

    private ModParticles() {
    }

    public static void register(IEventBus modBus) {
        // Call with the mod bus during construction so that BLOOD_DROP is bound before the
        // bleeding effect sends it.
        PARTICLE_TYPES.register(modBus);
    }
}
