// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
  private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

  public RegistryAccess(Registry<?>... registries) {
    for (Registry<?> registry : registries) this.registries.put(registry.key(), registry);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<T>> key) {
    return Optional.ofNullable((Registry<T>) registries.get(key));
  }

  /**
   * A missing registry throws NoSuchElementException here, unlike Minecraft, which throws
   * IllegalStateException.
   */
  public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) { return lookup(key).orElseThrow(); }
}
