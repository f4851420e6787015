// Stand-in for Minecraft.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.nbt.StringTag;

public record ResourceKey<T>(Identifier registry, Identifier identifier) {
  public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier id) {
    return new ResourceKey<>(registry.identifier(), id);
  }

  public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) {
    return new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "root"), id);
  }

  public static <T> Codec<ResourceKey<T>> codec(ResourceKey<? extends Registry<T>> registry) {
    return Codec.of(key -> StringTag.valueOf(key.identifier().toString()),
      tag -> create(registry, Identifier.parse(((StringTag) tag).value())));
  }
}
