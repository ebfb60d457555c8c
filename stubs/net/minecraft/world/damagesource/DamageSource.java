// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** A damage type's name with the entity that dealt the damage and the one that caused it. */
public record DamageSource(String type, Entity directEntity, Entity causingEntity) {
    public Entity getEntity() {
        return causingEntity;
    }

    public Entity getDirectEntity() {
        return directEntity;
    }
}
