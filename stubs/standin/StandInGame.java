// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package standin;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The host's part of loading the mod, as the loader does it, and a world to run it in; not the game.
 * The start runs as a client that also hosts the server, like single player.
 */
public final class StandInGame {
    private static final String MOD_ID = "arsenal";
    private static final String MOD_PACKAGE = "com/zaltario/arsenal";
    private static IEventBus modBus;

    private StandInGame() {
    }

    /** Loads the mod once per JVM with the other mod ids given as loaded; returns the mod bus. */
    public static synchronized IEventBus start(String... otherMods) throws Exception {
        if (modBus != null) {
            return modBus;
        }
        // The loader finds a mod through the metadata its jar carries.
        try (InputStream metadata = StandInGame.class.getClassLoader().getResourceAsStream("META-INF/neoforge.mods.toml")) {
            // This is a plain text search, not a TOML parse: the id must appear exactly as modId =
            // "arsenal", with that spacing, or loading stops.
            if (metadata == null || !new String(metadata.readAllBytes(), StandardCharsets.UTF_8).contains("modId = \"" + MOD_ID + "\"")) {
                throw new IllegalStateException("No mod " + MOD_ID + " in META-INF/neoforge.mods.toml");
            }
        }
        Set<String> loaded = new HashSet<>(List.of(otherMods));
        loaded.add(MOD_ID);
        ModList.setLoaded(loaded);
        Path modsDir = FMLPaths.MODSDIR.get();
        if (Files.notExists(modsDir)) {
            Files.createDirectories(modsDir);
        }

        IEventBus bus = BusBuilder.builder().build();
        List<Class<?>> classes = modClasses();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(MOD_ID)) {
                // Only a constructor taking (IEventBus, ModContainer) is looked for, and
                // getConstructor throws NoSuchMethodException for any other; the loader also
                // accepts other parameter sets, such as ones with Dist.
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(bus, new ModContainer());
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? bus : NeoForge.EVENT_BUS).register(type);
            }
        }

        // Only these seven registries get a RegisterEvent, whereas the game posts one for every
        // registry, so deferred entries for any other registry, such as blocks, are never added
        // here.
        for (MappedRegistry<?> registry : registries()) {
            bus.post(new RegisterEvent(registry.key(), registry));
        }
        bus.post(new RegisterPayloadHandlersEvent());
        Minecraft minecraft = Minecraft.getInstance();
        bus.post(new EntityRenderersEvent.RegisterRenderers());
        bus.post(new RegisterKeyMappingsEvent(minecraft.options));
        bus.post(new RegisterClientExtensionsEvent());
        bus.post(new RegisterParticleProvidersEvent(minecraft.particleEngine));
        // Tabs are filled once here, at load, whereas the game builds their contents later from
        // the enabled features and registry lookups.
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            BuiltInRegistries.CREATIVE_MODE_TAB.get(id).buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        }
        modBus = bus;
        return bus;
    }

    /** The registries in the order the game posts their registration events. */
    private static List<MappedRegistry<?>> registries() {
        return List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.MOB_EFFECT, BuiltInRegistries.PARTICLE_TYPE, BuiltInRegistries.ITEM,
                BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB, NeoForgeRegistries.ATTACHMENT_TYPES);
    }

    private static List<Class<?>> modClasses() throws Exception {
        Path root = Path.of(StandInGame.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve(MOD_PACKAGE))) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.').replace('\\', '.');
                classes.add(Class.forName(name, false, StandInGame.class.getClassLoader()));
            }
        }
        return classes;
    }

    /** A server level with its player, and the client joined to it as that player. */
    public static World newWorld() {
        // Enchantment is the only data-driven registry the world gets, whereas the game loads
        // every dynamic registry, such as damage types and biomes, from its packs.
        RegistryAccess access = RegistryAccess.withDynamic(Map.of(Registries.ENCHANTMENT.location(), DataPack.enchantments()));
        MinecraftServer server = new MinecraftServer(access, DataPack::resource);
        ServerLevel level = new ServerLevel(server);
        // Every world gets the same fixed profile, whereas the game uses the signed-in account.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Steve".getBytes()), "Steve");
        ServerPlayer player = new ServerPlayer(level, profile);
        level.addFreshEntity(player);
        ClientLevel clientLevel = new ClientLevel(access);
        LocalPlayer localPlayer = new LocalPlayer(clientLevel, profile, player);
        clientLevel.addFreshEntity(localPlayer);
        player.client = localPlayer;
        level.client = clientLevel;
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.level = clientLevel;
        minecraft.player = localPlayer;
        minecraft.screen = null;
        return new World(level, player, clientLevel, localPlayer);
    }

    public record World(ServerLevel level, ServerPlayer player, ClientLevel clientLevel, LocalPlayer localPlayer) {
    }

    /** Starts the mod with the mod ids given as arguments and prints what it registered. */
    public static void main(String[] args) throws Exception {
        start(args);
        System.out.println("Loaded mods: " + ModList.get().ids());
        for (MappedRegistry<?> registry : registries()) {
            List<ResourceLocation> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(MOD_ID)).toList();
            System.out.println(registry.key().location() + ": " + ids.size() + " " + ids);
        }
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            System.out.println("Tab " + id + " (" + tab.getDisplayName().getString() + ", icon " + tab.getIconItem().getItem() + "), "
                    + tab.getDisplayItems().size() + " entries:");
            for (ItemStack stack : tab.getDisplayItems()) {
                System.out.println("  " + stack.getItem());
            }
        }
        Minecraft minecraft = Minecraft.getInstance();
        System.out.println("Key mappings: " + Stream.of(minecraft.options.keyMappings).map(KeyMapping::getName).toList());
        System.out.println("Payloads to the server: " + PayloadRegistrar.TO_SERVER.keySet());
        System.out.println("Entity renderers: " + EntityRenderers.PROVIDERS.keySet().stream().map(EntityType::getKey).toList());
        System.out.println("Client item extensions: " + RegisterClientExtensionsEvent.registeredItems() + " items");
        System.out.println("Particle providers: " + minecraft.particleEngine.providers.keySet().stream().map(BuiltInRegistries.PARTICLE_TYPE::getKey).toList());
    }
}
