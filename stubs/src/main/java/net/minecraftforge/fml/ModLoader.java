// Stand-in for Forge's mod loading: finds the mod on the class path and starts it as Forge does, once per run.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static ModLoader loaded;
    public final String modId;
    public final Object mod;
    public final IEventBus modBus = new EventBus();
    public final List<Class<?>> subscribers = new ArrayList<>();
    /** What each vanilla creative tab received from the mod, in the order it was added. */
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents = new LinkedHashMap<>();

    /** Loads the mod once; extra mod ids (other mods said to be present) must be given on the first call. */
    public static synchronized ModLoader get(String... otherMods) {
        if (loaded == null) {
            ModList.get().loaded.addAll(List.of(otherMods));
            loaded = new ModLoader();
        }
        return loaded;
    }

    private ModLoader() {
        try {
            URL descriptor = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
            if (descriptor == null)
                throw new IllegalStateException("No META-INF/mods.toml on the class path");
            String toml;
            try (InputStream in = descriptor.openStream()) {
                toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Takes the first modId in the text by pattern, where Forge parses the TOML and can
            // load several mods from one file.
            Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
            if (!id.find())
                throw new IllegalStateException("mods.toml names no modId");
            modId = id.group(1);
            ModList.get().loaded.add(modId);
            Path root = Path.of(descriptor.toURI()).getParent().getParent();
            Class<?> modClass = null;
            List<Class<?>> found = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                    Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null && mod.value().equals(modId))
                        modClass = type;
                    if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
                        found.add(type);
                }
            }
            if (modClass == null)
                throw new IllegalStateException("No @Mod(\"" + modId + "\") class under " + root);
            String modPackage = modClass.getPackageName();
            ForgeRegistries.all();
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
            mod = modClass.getConstructor().newInstance();
            for (Class<?> type : found) {
                // Subscribers are picked by package prefix only, whereas Forge matches the
                // annotation's modid and skips classes whose value() omits the running dist; this
                // stub reads neither.
                if (!type.getPackageName().startsWith(modPackage))
                    continue;
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                subscribers.add(type);
            }
            for (ForgeRegistry<?> registry : ForgeRegistries.all())
                modBus.post(new RegisterEvent(registry));
            // Client setup is posted on every run here, while Forge posts it only on the physical
            // client; enqueued work runs right after each post, on this thread.
            for (ParallelDispatchEvent setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
                modBus.post(setup);
                setup.runEnqueuedWork();
            }
            for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
                BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
                modBus.post(event);
                tabContents.put(tab, event.entries);
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
    }

    /** Starts a fresh server with one level; Forge's RegisterCommandsEvent fires as it starts. */
    public MinecraftServer startServer() {
        return new MinecraftServer();
    }
}
