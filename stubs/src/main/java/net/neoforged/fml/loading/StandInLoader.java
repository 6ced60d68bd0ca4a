// Stand-in for FML's mod loading.
package net.neoforged.fml.loading;

import com.google.gson.*;

import java.io.*;
import java.lang.reflect.Constructor;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.ClientStandIn;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.*;
import snownee.jade.api.WailaPlugin;

public class StandInLoader {
    static {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    private static StandInLoader loaded;
    public final IEventBus modBus = BusBuilder.builder().build();
    public final List<String> report = new ArrayList<>();
    public String modId;
    public Object mod;
    private final List<Class<?>> classes = new ArrayList<>();
    private boolean client;

    public static void main(String[] args) {
        StandInLoader loader = load(Arrays.asList(args).contains("client"));
        loader.report.forEach(System.out::println);
    }

    public static synchronized StandInLoader load(boolean client) {
        if (loaded == null) {
            loaded = new StandInLoader();
            loaded.loadCommon();
        }
        if (client && !loaded.client) loaded.loadClient();
        return loaded;
    }

    private void loadCommon() {
        Objects.requireNonNull(Blocks.AIR);
        Objects.requireNonNull(Items.AIR);
        Objects.requireNonNull(EntityType.PLAYER);
        Objects.requireNonNull(ParticleTypes.ITEM);
        Objects.requireNonNull(Structure.MINESHAFT);
        Objects.requireNonNull(NeoForgeRegistries.ATTACHMENT_TYPES);
        Path root = modRoot();
        scanClasses(root);
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class in " + root));
        modId = modClass.getAnnotation(Mod.class).value();
        try {
            Constructor<?> constructor = modClass.getConstructor(IEventBus.class, ModContainer.class);
            mod = constructor.newInstance(modBus, new ModContainer(modId, modBus));
        } catch (ReflectiveOperationException e) { throw new IllegalStateException("Failed to construct mod " + modId, e); }
        registerSubscribers(Dist.DEDICATED_SERVER);
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES.values()) modBus.post(new RegisterEvent(registry));
        loadTags(root);
        NeoForge.EVENT_BUS.post(new TagsUpdatedEvent());
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        modBus.post(new RegisterSpawnPlacementsEvent());
        report.add("Loaded mod " + modId + " (" + modClass.getName() + ")");
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES.values()) {
            List<String> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(ResourceLocation::toString).sorted().toList();
            if (!ids.isEmpty()) report.add("  " + registry.key().location() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        report.add("  attributes: " + DefaultAttributes.SUPPLIERS.keySet().stream().map(Object::toString).sorted().toList());
        report.add("  spawn placements: " + BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(id -> SpawnPlacements.hasPlacement(BuiltInRegistries.ENTITY_TYPE.get(id))).map(ResourceLocation::toString).sorted().toList());
        report.add("  dispenser behaviours: " + DispenserBlock.DISPENSER_REGISTRY.keySet().stream().map(item -> BuiltInRegistries.ITEM.getKey(item).toString()).sorted().toList());
    }

    private void loadClient() {
        client = true;
        registerSubscribers(Dist.CLIENT);
        List<Class<?>> plugins = classes.stream().filter(c -> c.isAnnotationPresent(WailaPlugin.class)).toList();
        report.add("Client side:");
        ClientStandIn.start(modBus, plugins).forEach(line -> report.add("  " + line));
    }

    private void registerSubscribers(Dist dist) {
        for (Class<?> clazz : classes) {
            EventBusSubscriber subscriber = clazz.getAnnotation(EventBusSubscriber.class);
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(dist)) continue;
            if (dist == Dist.CLIENT && Arrays.asList(subscriber.value()).contains(Dist.DEDICATED_SERVER)) continue;
            modBus.register(clazz);
            NeoForge.EVENT_BUS.register(clazz);
        }
    }

    private static Path modRoot() {
        URL toml = StandInLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
        try {
            Path path = Paths.get(toml.toURI());
            return path.getParent().getParent();
        } catch (URISyntaxException | FileSystemNotFoundException e) { throw new IllegalStateException("The mod must be loaded from a directory: " + toml, e); }
    }

    private void scanClasses(Path root) {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, StandInLoader.class.getClassLoader()));
            }
        } catch (IOException | ClassNotFoundException e) { throw new IllegalStateException("Failed to scan " + root, e); }
    }

    private static void loadTags(Path root) {
        Map<TagKey<?>, Set<Object>> tags = new LinkedHashMap<>();
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) return;
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                String rel = data.relativize(file).toString().replace('\\', '/');
                String[] parts = rel.split("/", 3);
                if (parts.length < 3 || !parts[1].equals("tags")) continue;
                String namespace = parts[0], rest = parts[2].substring(0, parts[2].length() - 5);
                for (Registry<?> registry : BuiltInRegistries.REGISTRIES.values()) {
                    String dir = registry.key().location().getPath() + "/";
                    if (rest.startsWith(dir)) readTag(registry, ResourceLocation.fromNamespaceAndPath(namespace, rest.substring(dir.length())), file, tags);
                }
            }
        } catch (IOException e) { throw new IllegalStateException("Failed to load tags", e); }
    }

    @SuppressWarnings({"unchecked", "rawtypes"}) private static void readTag(Registry registry, ResourceLocation id, Path file, Map<TagKey<?>, Set<Object>> tags) throws IOException {
        TagKey tag = TagKey.create(registry.key(), id);
        Set<Object> values = tags.computeIfAbsent(tag, k -> new LinkedHashSet<>());
        try (Reader reader = Files.newBufferedReader(file)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            if (json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
            for (JsonElement entry : json.getAsJsonArray("values")) {
                String name = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                if (name.startsWith("#")) {
                    values.addAll(tags.getOrDefault(TagKey.create(registry.key(), ResourceLocation.parse(name.substring(1))), Set.of()));
                } else {
                    Object value = registry.get(ResourceLocation.parse(name));
                    if (value == null) throw new IllegalStateException("Unknown entry " + name + " in tag " + id);
                    values.add(value);
                }
            }
        }
        registry.bindTag(tag, values);
    }
}
