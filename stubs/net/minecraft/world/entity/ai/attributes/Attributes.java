// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = attribute("generic.max_health", 20.0D, 1.0D);
    public static final Holder<Attribute> ATTACK_DAMAGE = attribute("generic.attack_damage", 2.0D, 0.0D);
    public static final Holder<Attribute> ATTACK_SPEED = attribute("generic.attack_speed", 4.0D, 0.0D);
    public static final Holder<Attribute> MOVEMENT_SPEED = attribute("generic.movement_speed", 0.7D, 0.0D);
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = attribute("player.entity_interaction_range", 3.0D, 0.0D);

    private Attributes() {
    }

    /** The id is the attribute's name in the game; the stand-in keeps only the values. */
    private static Holder<Attribute> attribute(String id, double defaultValue, double minValue) {
        return Holder.direct(new Attribute(defaultValue, minValue));
    }
}
