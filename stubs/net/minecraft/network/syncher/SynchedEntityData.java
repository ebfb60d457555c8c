// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.network.RegistryFriendlyByteBuf;

/** An entity's values that the server sends to the clients: each defined with a default, then set. */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();

    private final Map<EntityDataAccessor<?>, Object> defaults;
    private final Map<EntityDataAccessor<?>, Object> values;

    private SynchedEntityData(Map<EntityDataAccessor<?>, Object> defaults) {
        this.defaults = defaults;
        this.values = new LinkedHashMap<>(defaults);
    }

    /** The next id after those that the class and its superclasses have defined. */
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> type, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> owner = type; owner != null; owner = owner.getSuperclass()) {
            if (ID_COUNTS.containsKey(owner)) {
                id = ID_COUNTS.get(owner);
                break;
            }
        }
        ID_COUNTS.put(type, id + 1);
        return new EntityDataAccessor<>(id, serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        return (T) values.get(accessor);
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        values.put(accessor, value);
    }

    /** The values that differ from their defaults, or null when none do, as the spawn sends them. */
    public List<DataValue<?>> getNonDefaultValues() {
        List<DataValue<?>> changed = new ArrayList<>();
        values.forEach((accessor, value) -> {
            if (!Objects.equals(value, defaults.get(accessor))) {
                changed.add(DataValue.create(accessor, value));
            }
        });
        return changed.isEmpty() ? null : changed;
    }

    /** Takes the values the server sent, as the client does. */
    public void assignValues(List<DataValue<?>> sent) {
        for (DataValue<?> value : sent) {
            values.put(new EntityDataAccessor<>(value.id(), value.serializer()), value.value());
        }
    }

    public static final class Builder {
        private final Map<EntityDataAccessor<?>, Object> defaults = new LinkedHashMap<>();

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            defaults.put(accessor, value);
            return this;
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(defaults);
        }
    }

    public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {
        @SuppressWarnings("unchecked")
        static <T> DataValue<T> create(EntityDataAccessor<T> accessor, Object value) {
            return new DataValue<>(accessor.id(), accessor.serializer(), (T) value);
        }

        /** Writes the value with its serializer and reads it back, as the packet carries it. */
        public DataValue<T> carried() {
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
            serializer.codec().encode(buffer, value);
            return new DataValue<>(id, serializer, serializer.codec().decode(buffer));
        }
    }
}
