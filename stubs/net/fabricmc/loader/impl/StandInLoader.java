// Stand-in for Fabric Loader.
package net.fabricmc.loader.impl;

import com.google.gson.*;

import java.io.*;
import java.lang.instrument.*;
import java.net.*;
import java.nio.file.*;
import java.security.ProtectionDomain;
import java.util.*;

import net.fabricmc.loader.api.*;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Holds no Minecraft type: classes it named could load here, before the transformer exists, and stay unmixed. */
public final class StandInLoader implements FabricLoader {
  public static final StandInLoader INSTANCE = new StandInLoader();
  private final List<Mod> mods = new ArrayList<>();

  private StandInLoader() {
    try {
      for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
        Path file = Path.of(url.toURI());
        mods.add(new Mod(JsonParser.parseString(Files.readString(file)).getAsJsonObject(), file.getParent()));
      }
    } catch (IOException | URISyntaxException e) {
      throw new IllegalStateException("Cannot read the mods' fabric.mod.json", e);
    }
  }

  public static void premain(String arguments, Instrumentation instrumentation) {
    PrintStream err = System.err;
    System.setProperty("mixin.service", MixinService.class.getName());
    MixinBootstrap.init();
    for (Mod mod : INSTANCE.mods) {
      if (!mod.json.has("mixins")) continue;
      for (JsonElement config : mod.json.getAsJsonArray("mixins")) {
        // An object entry is added whatever its environment field says, while Fabric Loader skips
        // configs meant for the other side.
        Mixins.addConfiguration(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
      }
    }
    MixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
    IMixinTransformer transformer = (IMixinTransformer) MixinService.transformerFactory.createTransformer();
    instrumentation.addTransformer(new ClassFileTransformer() {
      // Mixins here target only the game's classes.
      @Override
      public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (name == null || !name.startsWith("net/minecraft/")) return null;
        try {
          String className = name.replace('/', '.');
          byte[] mixed = transformer.transformClassBytes(className, className, bytes);
          return mixed == bytes ? null : mixed;
        } catch (Throwable t) {
          // The JVM would swallow this and load the class unmixed.
          t.printStackTrace(err);
          Runtime.getRuntime().halt(1);
          return null;
        }
      }
    });
  }

  @Override
  public Collection<ModContainer> getAllMods() { return List.copyOf(mods); }

  /** Creates the entrypoint classes that every mod names under the given key, in the order found. */
  public <T> List<T> getEntrypoints(String key, Class<T> type) {
    List<T> entrypoints = new ArrayList<>();
    for (Mod mod : mods) {
      JsonObject all = mod.json.getAsJsonObject("entrypoints");
      if (all == null || !all.has(key)) continue;
      for (JsonElement name : all.getAsJsonArray(key)) {
        try {
          // Each name must be a plain class name with a public no-argument constructor; Fabric
          // Loader also accepts objects naming a language adapter, and member references written
          // with two colons.
          entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
      }
    }
    return entrypoints;
  }

  private record Mod(JsonObject json, Path root) implements ModContainer, ModMetadata {
    @Override public ModMetadata getMetadata() { return this; }
    @Override public List<Path> getRootPaths() { return List.of(root); }
    @Override public String getId() { return json.get("id").getAsString(); }
  }
}
