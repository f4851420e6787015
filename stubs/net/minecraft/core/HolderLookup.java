// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
  interface Provider {
    <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<T>> key);
  }
}
