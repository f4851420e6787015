// Stand-in for Minecraft.
package net.minecraft.data.worldgen;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;

public interface BootstrapContext<T> {
  Holder.Reference<T> register(ResourceKey<T> key, T value);

  <S> Registry<S> lookup(ResourceKey<? extends Registry<S>> registryKey);
}
