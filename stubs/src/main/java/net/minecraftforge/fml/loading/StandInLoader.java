// Stand-in for FML's loader: boots Mixin, constructs the @Mod class and posts the loading events in Forge's order.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import buddy.network.PacketHandler;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.worldgen.ProcessorLists;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.world.damagesource.DamageScaling;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import java.util.stream.Stream;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.mixin.StandInMixinService;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class StandInLoader {
    public static final List<Throwable> MIXIN_ERRORS = new CopyOnWriteArrayList<>();
    private static final ClassLoader LOADER = StandInLoader.class.getClassLoader();
    private static final List<String> UNTRANSFORMED = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/", "com/google/common/", "org/junit/", "junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/", "net/bytebuddy/", "net/minecraftforge/fml/loading/");
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(Registries.SOUND_EVENT, Registries.BLOCK, Registries.ENTITY_TYPE, Registries.PARTICLE_TYPE, Registries.ITEM, Registries.POINT_OF_INTEREST_TYPE, Registries.VILLAGER_PROFESSION, Registries.CREATIVE_MODE_TAB);
    private static boolean mixinsBooted;
    private static StandInLoader instance;
    public final Dist dist;
    public final FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
    public final List<Event> events = new ArrayList<>();
    public final List<RepositorySource> packSources = new ArrayList<>();
    public final List<String> subscribers = new ArrayList<>();
    public final List<PreparableReloadListener> serverListeners = new ArrayList<>(), clientListeners = new ArrayList<>();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public final Map<VillagerProfession, Int2ObjectMap<List<VillagerTrades.ItemListing>>> trades = new LinkedHashMap<>();
    public Object mod;
    public MinecraftServer server;
    public ServerPlayer player;

    private StandInLoader(Dist dist) { this.dist = dist; }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("data")) { load(Dist.CLIENT).runData(Path.of(args.length > 1 ? args[1] : "src/generated/resources")); System.exit(0); }
        StandInLoader loader = load(args.length > 0 && args[0].toLowerCase().contains("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        System.out.println("Loaded " + loader.mod.getClass().getName() + " on " + loader.dist);
        ForgeRegistries.ENTITY_TYPES.getValues().stream().map(ForgeRegistries.ENTITY_TYPES::getKey).filter(id -> id.getPath().endsWith("_buddy")).forEach(id -> System.out.println("  buddy: " + id));
        System.out.println("Items: " + ForgeRegistries.ITEMS.getValues().size() + ", blocks: " + ForgeRegistries.BLOCKS.getValues().size() + ", entity types: " + ForgeRegistries.ENTITY_TYPES.getValues().size());
        System.out.println("Packets: " + PacketHandler.CHANNEL.messages.keySet().stream().map(Class::getSimpleName).toList());
        System.out.println("Subscribers: " + loader.subscribers.size() + " " + loader.subscribers.stream().map(n -> n.substring(n.lastIndexOf('.') + 1)).toList());
        loader.packSources.forEach(source -> source.loadPacks(pack -> System.out.println("Pack source: " + pack.getId() + ", format " + pack.metadata().packFormat())));
        System.out.println("Packs: " + FMLPaths.GAMEDIR.get().resolve("buddy_mod"));
        System.exit(0);
    }

    public static synchronized StandInLoader load(Dist dist) throws Exception {
        if (instance == null) { instance = new StandInLoader(dist); instance.loadMod(); }
        return instance;
    }

    public static synchronized void bootMixins() throws Exception {
        if (mixinsBooted) return;
        mixinsBooted = true;
        MixinBootstrap.init();
        // The side stays CLIENT even on a dedicated server, while under FML Mixin takes the side
        // from the running dist.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (URL toml : modsTomls()) mixinConfigs(toml).forEach(Mixins::addConfiguration);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((StandInMixinService) MixinService.getService()).createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || UNTRANSFORMED.stream().anyMatch(name::startsWith)) return null;
                try { return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes); }
                catch (Throwable t) { MIXIN_ERRORS.add(t); t.printStackTrace(); return null; }
            }
        });
    }

    private void loadMod() throws Exception {
        FMLEnvironment.dist = dist;
        bootMixins();
        List<String> mods = new ArrayList<>(), found = new ArrayList<>();
        for (URL toml : modsTomls()) scan(modRoot(toml), mods, found);
        IEventBus modBus = context.getModEventBus();
        // All @Mod classes share one context and one mod bus, and mod keeps only the last; FML
        // gives each mod its own container and event bus.
        for (String name : mods) mod = Class.forName(name, true, LOADER).getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        for (String name : found) {
            Mod.EventBusSubscriber subscriber = Class.forName(name, false, LOADER).getAnnotation(Mod.EventBusSubscriber.class);
            // The annotation's modid is ignored here, while FML registers a subscriber only for
            // the mod it names.
            if (Arrays.asList(subscriber.value()).contains(dist) && subscribers.add(name)) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(name, true, LOADER));
        }
        // RegisterEvent is posted only for these eight registries, in this list's order, while
        // Forge posts one for each registry.
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) post(modBus, new RegisterEvent(key));
        post(modBus, new EntityAttributeCreationEvent());
        post(modBus, new FMLCommonSetupEvent());
        RegisterClientReloadListenersEvent clientReload = new RegisterClientReloadListenersEvent();
        // ModifyBakingResult fires once here, while the game fires it on every resource reload.
        if (dist == Dist.CLIENT) for (Event event : List.of(clientReload, new EntityRenderersEvent.RegisterLayerDefinitions(), new EntityRenderersEvent.RegisterRenderers(), new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine), new ModelEvent.ModifyBakingResult(new ModelBakery.BakingResult(bakedModels())))) post(modBus, event);
        for (PackType packType : dist == Dist.CLIENT ? PackType.values() : new PackType[] {PackType.SERVER_DATA}) post(modBus, new AddPackFindersEvent(packType, packSources::add));
        startServer();
        if (dist == Dist.CLIENT) {
            Minecraft mc = Minecraft.getInstance();
            mc.level = new ClientLevel(server.registryAccess());
            mc.level.addFreshEntity(mc.player = new LocalPlayer(mc.level, "Dev"));
            clientListeners.addAll(clientReload.listeners);
            reload(clientListeners);
        }
    }

    private void startServer() throws Exception {
        MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        DamageTypes.bootstrap(damageTypes::register);
        for (URL data : Collections.list(LOADER.getResources("data"))) {
            try (Stream<Path> files = Files.walk(Path.of(data.toURI()))) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.getParent().getFileName().toString().equals("damage_type") && !f.getParent().getParent().getFileName().toString().equals("tags") && f.toString().endsWith(".json"))::iterator) {
                    JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                    String name = file.getFileName().toString().replace(".json", ""), namespace = file.getParent().getParent().getFileName().toString();
                    damageTypes.register(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath(namespace, name)), new DamageType(json.get("message_id").getAsString(), DamageScaling.valueOf(json.get("scaling").getAsString().toUpperCase()), json.get("exhaustion").getAsFloat()));
                }
            }
        }
        MappedRegistry<StructureProcessorList> processors = new MappedRegistry<>(Registries.PROCESSOR_LIST);
        processors.register(ProcessorLists.MOSSIFY_10_PERCENT, new StructureProcessorList(List.of()));
        MappedRegistry<StructureTemplatePool> pools = new MappedRegistry<>(Registries.TEMPLATE_POOL);
        for (String village : List.of("plains", "desert", "savanna", "snowy", "taiga")) pools.register(ResourceKey.create(Registries.TEMPLATE_POOL, ResourceLocation.withDefaultNamespace("village/" + village + "/houses")), new StructureTemplatePool(null, List.of()));
        RegistryAccess.ImmutableRegistryAccess registries = new RegistryAccess.ImmutableRegistryAccess(List.of(damageTypes, processors, pools));
        server = new MinecraftServer(FMLPaths.GAMEDIR.get().resolve("world"), registries);
        AddReloadListenerEvent reloadEvent = new AddReloadListenerEvent(new ReloadableServerResources(registries));
        post(MinecraftForge.EVENT_BUS, reloadEvent);
        serverListeners.addAll(reloadEvent.getListeners());
        reload(serverListeners);
        // RegisterCommandsEvent is posted once here, while Forge posts it each time the server
        // builds its commands, /reload included.
        post(MinecraftForge.EVENT_BUS, new RegisterCommandsEvent(commands));
        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> levels = new Int2ObjectOpenHashMap<>();
            // Each profession starts with empty lists for levels 1 to 5, while Forge fills them
            // with the vanilla trades before posting.
            for (int level = 1; level <= 5; level++) levels.put(level, new ArrayList<>());
            post(MinecraftForge.EVENT_BUS, new VillagerTradesEvent(levels, profession));
            trades.put(profession, levels);
        }
        server.overworld().addFreshEntity(player = new ServerPlayer(server, server.overworld(), "Dev"));
        PacketDistributor.clientPlayer = player;
    }

    public void runData(Path output) {
        DataGenerator generator = new DataGenerator(output);
        MappedRegistry<DamageType> vanilla = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        DamageTypes.bootstrap(vanilla::register);
        post(context.getModEventBus(), new GatherDataEvent(generator, CompletableFuture.completedFuture(new RegistryAccess.ImmutableRegistryAccess(List.of(vanilla)))));
        generator.run();
    }

    public static void reload(List<PreparableReloadListener> listeners) {
        PreparableReloadListener.PreparationBarrier barrier = new PreparableReloadListener.PreparationBarrier() {
            @Override public <T> CompletableFuture<T> wait(T value) { return CompletableFuture.completedFuture(value); }
        };
        Executor direct = Runnable::run;
        // The barrier completes at once and both executors run inline, so each listener finishes
        // before the next begins, and its resource manager is null; the game runs all preparation
        // stages before any apply stage.
        for (PreparableReloadListener listener : listeners) listener.reload(barrier, null, direct, direct).join();
    }

    private static Map<ModelResourceLocation, BakedModel> bakedModels() {
        Map<ModelResourceLocation, BakedModel> models = new HashMap<>();
        // Every block state and the inventory variant share this one-quad model, while the game
        // bakes each from its model files.
        BakedModel plain = (state, side, random) -> List.of(new BakedQuad(new int[32], -1, side, null, true, 0));
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
            for (BlockState state : block.getStateDefinition().getPossibleStates()) { String v = state.toString().substring(block.toString().length()); models.put(new ModelResourceLocation(id, v.isEmpty() ? "" : v.substring(1, v.length() - 1)), plain); }
            models.put(new ModelResourceLocation(id, "inventory"), plain);
        }
        return models;
    }

    private void post(IEventBus bus, Event event) { bus.post(event); events.add(event); }

    private static List<URL> modsTomls() throws IOException { return Collections.list(LOADER.getResources("META-INF/mods.toml")); }

    private static List<String> mixinConfigs(URL toml) throws IOException {
        List<String> configs = new ArrayList<>();
        String section = "";
        try (var in = toml.openStream()) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                line = line.strip();
                if (line.startsWith("[")) section = line;
                else if (section.equals("[[mixins]]") && line.matches("config\\s*=\\s*\".*\"")) configs.add(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
            }
        }
        return configs;
    }

    private static Path modRoot(URL toml) throws Exception {
        URI uri = toml.toURI();
        if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) {}
        return Path.of(uri).getParent().getParent();
    }

    private static void scan(Path root, List<String> mods, List<String> subscribers) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class")).sorted()::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                for (AnnotationNode a : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    if (a.desc.equals("Lnet/minecraftforge/fml/common/Mod;")) mods.add(node.name.replace('/', '.'));
                    if (a.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) subscribers.add(node.name.replace('/', '.'));
                }
            }
        }
    }
}
