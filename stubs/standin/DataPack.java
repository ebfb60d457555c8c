// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package standin;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

/** The game's data-pack loading, done plainly: data/ on the class path is the one data pack. */
public final class DataPack {
    private static final Map<TagKey<?>, Set<ResourceLocation>> TAGS = new HashMap<>();
    private static MappedRegistry<Enchantment> enchantments;

    private DataPack() {
    }

    /** data/(namespace)/(path) on the class path. */
    public static Optional<Resource> resource(ResourceLocation location) {
        URL url = DataPack.class.getClassLoader().getResource("data/" + location.getNamespace() + "/" + location.getPath());
        return Optional.ofNullable(url).map(Resource::new);
    }

    /** Tags live at data/(ns)/tags/(registry)/(path).json; "#" entries pull in other tags, optional entries count as listed. */
    public static synchronized boolean isInTag(TagKey<?> tag, ResourceLocation id) {
        Set<ResourceLocation> members = TAGS.get(tag);
        if (members == null) {
            members = tagMembers(tag.registry().location().getPath(), tag.location());
            TAGS.put(tag, members);
        }
        return members.contains(id);
    }

    private static Set<ResourceLocation> tagMembers(String registry, ResourceLocation tag) {
        // Only the first matching file on the class path is read, whereas the game merges a tag
        // across every pack.
        Optional<Resource> resource = resource(ResourceLocation.fromNamespaceAndPath(tag.getNamespace(), "tags/" + registry + "/" + tag.getPath() + ".json"));
        if (resource.isEmpty()) {
            return Set.of();
        }
        Set<ResourceLocation> members = new LinkedHashSet<>();
        for (JsonElement value : read(resource.get()).getAsJsonArray("values")) {
            String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
            if (entry.startsWith("#")) {
                members.addAll(tagMembers(registry, ResourceLocation.parse(entry.substring(1))));
            } else {
                members.add(ResourceLocation.parse(entry));
            }
        }
        return members;
    }

    /** Every data/(ns)/enchantment/(path).json in the class path's folders, read once. */
    public static synchronized MappedRegistry<Enchantment> enchantments() {
        if (enchantments != null) {
            return enchantments;
        }
        enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
        try {
            for (URL root : Collections.list(DataPack.class.getClassLoader().getResources("data"))) {
                // Folders inside jars are skipped, whereas the game reads enchantments from every
                // pack, jars included.
                if (!"file".equals(root.getProtocol())) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(Path.of(root.toURI()), 3)) {
                    for (Path file : files.sorted().toList()) {
                        List<String> parts = List.of(Path.of(root.toURI()).relativize(file).toString().split("[/\\\\]"));
                        // Only files directly inside enchantment/ count, whereas the game also
                        // takes nested folders into the id.
                        if (parts.size() == 3 && parts.get(1).equals("enchantment") && parts.get(2).endsWith(".json")) {
                            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts.get(0), parts.get(2).replace(".json", ""));
                            JsonObject definition = read(new Resource(file.toUri().toURL()));
                            // Only max_level and effects are read; the game parses the full
                            // definition, such as weight, costs and slots.
                            enchantments.register(ResourceKey.create(Registries.ENCHANTMENT, id), new Enchantment(
                                    definition.get("max_level").getAsInt(),
                                    definition.has("effects") ? definition.getAsJsonObject("effects") : new JsonObject()));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException exception) {
            throw new IllegalStateException("Could not read the data pack", exception);
        }
        return enchantments;
    }

    private static JsonObject read(Resource resource) {
        try (Reader reader = resource.openAsReader()) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
