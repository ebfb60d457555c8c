// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ShotCrossbowTrigger;

public final class CriteriaTriggers {
    public static final ShotCrossbowTrigger SHOT_CROSSBOW = new ShotCrossbowTrigger();

    private CriteriaTriggers() {
    }
}
