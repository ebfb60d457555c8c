// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final Holder<SoundEvent> CROSSBOW_LOADING_END = sound("item.crossbow.loading_end");
    public static final Holder<SoundEvent> TRIDENT_THROW = sound("item.trident.throw");

    private SoundEvents() {
    }

    /**
     * Direct holders here, not entries of the sound registry as in the game.
     */
    private static Holder<SoundEvent> sound(String name) {
        return Holder.direct(SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name)));
    }
}
