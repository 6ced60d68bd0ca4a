// Stand-in for FML's mod loading.
package net.neoforged.fml.loading;

import com.google.gson.*;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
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
import org.objectweb.asm.*;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.util.Annotations;

import snownee.jade.api.WailaPlugin;

public class StandInLoader {
    static {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    private static StandInLoader loaded;
    private static final Map<String, List<Method>> HEAD_INJECTIONS = new HashMap<>();
    private final IEventBus modBus = BusBuilder.builder().build();
    private final List<String> report = new ArrayList<>();
    private final List<Class<?>> classes = new ArrayList<>();
    public String modId;
    private boolean client;
    public static void main(String[] args) { load(Arrays.asList(args).contains("client")).report.forEach(System.out::println); }

    public static synchronized StandInLoader load(boolean client) {
        try {
            if (loaded == null) (loaded = new StandInLoader()).loadCommon();
        } catch (Exception e) { throw new IllegalStateException("Failed to load the mod", e); }
        if (client && !loaded.client) {
            loaded.client = true;
            loaded.registerSubscribers(true);
            loaded.report.add("Client side:");
            ClientStandIn.start(loaded.modBus, loaded.classes.stream().filter(c -> c.isAnnotationPresent(WailaPlugin.class)).toList()).forEach(line -> loaded.report.add("  " + line));
        }
        return loaded;
    }

    private void loadCommon() throws Exception {
        List.of(Blocks.AIR, Items.AIR, EntityType.PLAYER, ParticleTypes.ITEM, Structure.MINESHAFT, NeoForgeRegistries.ATTACHMENT_TYPES);
        Path root = Paths.get(StandInLoader.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent(), data = root.resolve("data");
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, StandInLoader.class.getClassLoader()));
            }
        }
        loadMixins(root);
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        modId = modClass.getAnnotation(Mod.class).value();
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId, modBus));
        registerSubscribers(false);
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES.values()) modBus.post(new RegisterEvent(registry));
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                String[] parts = data.relativize(file).toString().replace('\\', '/').split("/", 3);
                if (parts.length < 3 || !parts[1].equals("tags")) continue;
                String rest = parts[2].substring(0, parts[2].length() - 5);
                for (Registry<?> registry : BuiltInRegistries.REGISTRIES.values()) {
                    String dir = registry.key().location().getPath() + "/";
                    if (rest.startsWith(dir)) readTag(registry, ResourceLocation.fromNamespaceAndPath(parts[0], rest.substring(dir.length())), file);
                }
            }
        }
        NeoForge.EVENT_BUS.post(new TagsUpdatedEvent());
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        modBus.post(new RegisterSpawnPlacementsEvent());
        report.add("Loaded mod " + modId + " (" + modClass.getName() + ")");
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES.values()) {
            List<String> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(ResourceLocation::toString).sorted().toList();
            if (!ids.isEmpty()) report.add("  " + registry.key().location() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        report.add("  mixin HEAD injections: " + new TreeSet<>(HEAD_INJECTIONS.keySet()));
        report.add("  attributes: " + DefaultAttributes.SUPPLIERS.keySet().stream().map(Object::toString).sorted().toList());
        report.add("  spawn placements: " + BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(id -> SpawnPlacements.hasPlacement(BuiltInRegistries.ENTITY_TYPE.get(id))).map(ResourceLocation::toString).sorted().toList());
        report.add("  dispenser behaviours: " + DispenserBlock.DISPENSER_REGISTRY.keySet().stream().map(item -> BuiltInRegistries.ITEM.getKey(item).toString()).sorted().toList());
    }

    private static void loadMixins(Path root) throws Exception {
        Matcher configs = Pattern.compile("config\\s*=\\s*\"(.+?)\"").matcher(Files.readString(root.resolve("META-INF/neoforge.mods.toml")));
        while (configs.find()) {
            JsonObject config = JsonParser.parseString(Files.readString(root.resolve(configs.group(1)))).getAsJsonObject();
            for (JsonElement name : config.getAsJsonArray("mixins")) {
                Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(root.resolve(mixin.getName().replace('.', '/') + ".class"))).accept(node, 0);
                List<Type> targets = Annotations.getValue(Annotations.getInvisible(node, Mixin.class), "value");
                for (Method handler : mixin.getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    if (inject == null || !inject.at()[0].value().equals("HEAD")) continue;
                    handler.setAccessible(true);
                    for (Type target : targets) for (String method : inject.method()) HEAD_INJECTIONS.computeIfAbsent(target.getClassName() + "." + method, k -> new ArrayList<>()).add(handler);
                }
            }
        }
    }

    /**
     * Handlers are called by reflection with no instance, the given arguments and a new
     * non-cancellable CallbackInfo, whereas Mixin weaves them into the target method's bytecode.
     */
    public static void runHeadInjections(Class<?> target, String method, Object... args) {
        Object[] withInfo = Arrays.copyOf(args, args.length + 1);
        withInfo[args.length] = new CallbackInfo(method, false);
        for (Method handler : HEAD_INJECTIONS.getOrDefault(target.getName() + "." + method, List.of())) {
            try {
                handler.invoke(null, withInfo);
            } catch (ReflectiveOperationException e) { throw new IllegalStateException("Mixin handler " + handler + " failed", e); }
        }
    }

    private void registerSubscribers(boolean client) {
        for (Class<?> clazz : classes) {
            EventBusSubscriber subscriber = clazz.getAnnotation(EventBusSubscriber.class);
            // A class is registered in the common pass when its dists include DEDICATED_SERVER and
            // in the client pass otherwise, while FML registers it only when the running dist is
            // listed.
            if (subscriber == null || Arrays.asList(subscriber.value()).contains(Dist.DEDICATED_SERVER) == client) continue;
            modBus.register(clazz);
            NeoForge.EVENT_BUS.register(clazz);
        }
    }

    private static <T> void readTag(Registry<T> registry, ResourceLocation id, Path file) throws IOException {
        Set<T> values = new LinkedHashSet<>();
        // Each value must be the plain id of an existing entry; #tag references and object
        // entries, which Minecraft tag files allow, are not read, and replace is ignored.
        for (JsonElement entry : JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonArray("values")) values.add(Objects.requireNonNull(registry.get(ResourceLocation.parse(entry.getAsString())), "Unknown entry " + entry + " in tag " + id));
        registry.bindTag(TagKey.create(registry.key(), id), values);
    }
}
