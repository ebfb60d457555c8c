// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    /**
     * All mob types build the plain Mob here, not the game's own classes such as a zombie's.
     */
    public static final EntityType<Mob> ZOMBIE = vanilla("zombie", Builder.of(Mob::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<Mob> CREEPER = vanilla("creeper", Builder.of(Mob::new, MobCategory.MONSTER).sized(0.6F, 1.7F));
    public static final EntityType<Mob> SKELETON = vanilla("skeleton", Builder.of(Mob::new, MobCategory.MONSTER).sized(0.6F, 1.99F));
    public static final EntityType<Mob> WITHER_SKELETON = vanilla("wither_skeleton", Builder.of(Mob::new, MobCategory.MONSTER).sized(0.7F, 2.4F));
    public static final EntityType<Mob> PIGLIN = vanilla("piglin", Builder.of(Mob::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<Mob> PIG = vanilla("pig", Builder.of(Mob::new, MobCategory.CREATURE).sized(0.9F, 0.9F));
    public static final EntityType<Mob> COW = vanilla("cow", Builder.of(Mob::new, MobCategory.CREATURE).sized(0.9F, 1.4F));
    public static final EntityType<Player> PLAYER = vanilla("player", Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F));
    /**
     * Create gives null for items and rockets here, unlike the game, whose factories build them;
     * only the player type builds nothing there.
     */
    public static final EntityType<ItemEntity> ITEM = vanilla("item", Builder.<ItemEntity>createNothing(MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<Arrow> ARROW = vanilla("arrow", Builder.<Arrow>of(Arrow::new, MobCategory.MISC).sized(0.5F, 0.5F));
    public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = vanilla("firework_rocket", Builder.<FireworkRocketEntity>createNothing(MobCategory.MISC).sized(0.25F, 0.25F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, Builder<T> builder) {
        EntityType<T> type = builder.build(name);
        BuiltInRegistries.ENTITY_TYPE.register(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name)), type);
        return type;
    }

    public static ResourceLocation getKey(EntityType<?> type) {
        return BuiltInRegistries.ENTITY_TYPE.getKey(type);
    }

    public T create(Level level) {
        return factory.create(this, level);
    }

    public MobCategory getCategory() {
        return category;
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static final class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** For entities that are only ever built by their own constructors. */
        public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
            return new Builder<>((type, level) -> null, category);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> build(String id) {
            // The id is unused here, while the game passes it to its data fixer's type lookup.
            return new EntityType<>(factory, category, width, height);
        }
    }
}
