// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    /**
     * Plain here: the game's slowness and weakness change attributes, and its poison and wither do
     * damage.
     */
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = Holder.direct(MobEffect.plain(MobEffectCategory.HARMFUL, 0x8BAFE0));
    public static final Holder<MobEffect> POISON = Holder.direct(MobEffect.plain(MobEffectCategory.HARMFUL, 0x87A363));
    public static final Holder<MobEffect> WITHER = Holder.direct(MobEffect.plain(MobEffectCategory.HARMFUL, 0x736156));
    public static final Holder<MobEffect> WEAKNESS = Holder.direct(MobEffect.plain(MobEffectCategory.HARMFUL, 0x484D48));
    public static final Holder<MobEffect> CONFUSION = Holder.direct(MobEffect.plain(MobEffectCategory.HARMFUL, 0x551D4A));

    private MobEffects() {
    }
}
