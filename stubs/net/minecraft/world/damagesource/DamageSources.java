// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class DamageSources {
    /**
     * One shared set here, while in the game each level builds its own from its registries.
     */
    public static final DamageSources INSTANCE = new DamageSources();

    private DamageSources() {
    }

    public DamageSource generic() {
        return new DamageSource("generic", null, null);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player", player, player);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource("mob", mob, mob);
    }

    public DamageSource arrow(Entity arrow, Entity owner) {
        return new DamageSource("arrow", arrow, owner);
    }

    public DamageSource trident(Entity trident, Entity owner) {
        return new DamageSource("trident", trident, owner);
    }
}
