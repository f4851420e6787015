// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
  private final List<Entry<?>> entries = new ArrayList<>();

  public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
    entries.add(new Entry<>(key, bootstrap));
    return this;
  }

  /**
   * Takes no base RegistryAccess, unlike Minecraft's build, so a bootstrap's lookup sees only
   * registries added to this builder.
   */
  public HolderLookup.Provider build() {
    RegistryAccess access = new RegistryAccess(entries.stream().map(entry -> new Registry<>(entry.key())).toArray(Registry<?>[]::new));
    entries.forEach(entry -> entry.run(access));
    return access;
  }

  public interface RegistryBootstrap<T> {
    void run(BootstrapContext<T> context);
  }

  private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
    void run(RegistryAccess access) {
      Registry<T> registry = access.lookupOrThrow(key);
      bootstrap.run(new BootstrapContext<>() {
        public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) { return registry.registerHolder(entryKey, value); }
        public <S> Registry<S> lookup(ResourceKey<? extends Registry<S>> registryKey) { return access.lookupOrThrow(registryKey); }
      });
    }
  }
}
