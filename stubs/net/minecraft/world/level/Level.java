// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.phys.AABB;

/** A flat world with its ground at y 0: it keeps its entities and the sounds played in it. */
public abstract class Level {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    public final List<PlayedSound> sounds = new ArrayList<>();
    private final RegistryAccess registryAccess;
    private final List<Entity> entities = new ArrayList<>();

    protected Level(boolean isClientSide, RegistryAccess registryAccess) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
    }

    public RandomSource getRandom() {
        return random;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    /**
     * This stub always adds the entity and returns true, even for one already present, while the
     * game refuses a second entity with the same UUID and returns false.
     */
    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, entity -> true);
    }

    public void playSound(Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
        playSound(player, x, y, z, sound.value(), source, volume, pitch);
    }

    /**
     * This stub only records the sound, source and position and drops the player, volume and
     * pitch, while the game sends the sound to nearby listeners other than the given player.
     */
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, source, x, y, z));
    }

    /** One game tick: every entity ticks, then players pick up the stopped projectiles they touch. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
        for (Entity entity : List.copyOf(entities)) {
            if (!(entity instanceof Player player)) {
                continue;
            }
            for (AbstractArrow arrow : getEntitiesOfClass(AbstractArrow.class, player.getBoundingBox().inflate(1.0D, 0.5D, 1.0D))) {
                arrow.playerTouch(player);
            }
        }
    }

    public record PlayedSound(SoundEvent sound, SoundSource source, double x, double y, double z) {
    }
}
