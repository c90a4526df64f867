// Stand-in for Fabric Loader. launch() does the loader's part before the game starts: it boots the
// real Mixin, applies the mixins of the configs that fabric.mod.json lists to their target classes
// before anything loads them, bootstraps the game's registries and calls the "main" entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.impl.MixinStandIn;
import net.minecraft.world.item.Items;

import org.objectweb.asm.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.util.Annotations;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private static final Logger LOGGER = LoggerFactory.getLogger("FabricLoader");
    private static final ClassLoader CLASS_LOADER = FabricLoader.class.getClassLoader();
    private JsonObject mod;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Only the one mod read from fabric.mod.json is known, and only after launch; Fabric Loader
     * also reports other loaded mods such as minecraft.
     */
    public Optional<ModContainer> getModContainer(String id) {
        if (mod == null || !mod.get("id").getAsString().equals(id)) return Optional.empty();
        return Optional.of(new ModContainer(new ModMetadata(id, new Version(mod.get("version").getAsString()))));
    }

    /** The config folder of the game directory, which is the working directory. */
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    /**
     * New instances are built through the no-argument constructor on every call, whereas Fabric
     * Loader creates each entrypoint once. A key absent from entrypoints throws here instead of
     * giving an empty list.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key))
                entrypoints.add(type.cast(Class.forName(name.getAsString(), true, CLASS_LOADER)
                        .getDeclaredConstructor().newInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create entrypoint " + key, e);
        }
        return entrypoints;
    }

    public static synchronized void launch() throws Exception {
        if (INSTANCE.mod != null) return;
        JsonObject mod = json("fabric.mod.json");
        MixinBootstrap.init();
        List<String> targets = new ArrayList<>();
        for (JsonElement configName : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(configName.getAsString());
            JsonObject config = json(configName.getAsString());
            for (JsonElement mixin : config.getAsJsonArray("mixins")) {
                var node = MixinStandIn.classNode(config.get("package").getAsString() + "." + mixin.getAsString());
                for (Type target : Annotations.<List<Type>>getValue(Annotations.getInvisible(node, Mixin.class), "value"))
                    targets.add(target.getClassName());
            }
        }
        // Mixin only selects its configs once the environment has moved through its phases.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        for (String target : targets) {
            byte[] bytes = MixinStandIn.transformer.transformClassBytes(target, target, MixinStandIn.bytes(target));
            MethodHandles.privateLookupIn(sibling(target), MethodHandles.lookup()).defineClass(bytes);
            LOGGER.info("Applied mixins to {}", target);
        }
        INSTANCE.mod = mod;
        MethodHandles.lookup().ensureInitialized(Items.class);
        LOGGER.info("Loading {} {}", mod.get("id").getAsString(), mod.get("version").getAsString());
        for (ModInitializer main : INSTANCE.getEntrypoints("main", ModInitializer.class)) main.onInitialize();
    }

    private static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(CLASS_LOADER.getResourceAsStream(resource),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Another class of the target's package, loaded without loading the target. */
    private static Class<?> sibling(String target) throws Exception {
        int dot = target.lastIndexOf('.');
        String own = target.substring(dot + 1);
        Path dir = Path.of(CLASS_LOADER.getResource(target.substring(0, dot).replace('.', '/')).toURI());
        try (Stream<Path> files = Files.list(dir)) {
            String other = files.map(file -> file.getFileName().toString())
                    .filter(f -> f.endsWith(".class") && !f.startsWith(own + ".") && !f.startsWith(own + "$"))
                    .findFirst().orElseThrow();
            return Class.forName(target.substring(0, dot + 1) + other.replace(".class", ""), false, CLASS_LOADER);
        }
    }
}
