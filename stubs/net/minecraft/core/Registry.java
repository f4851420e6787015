// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> {
  private final ResourceKey<? extends Registry<T>> key;
  private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
  private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

  public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

  public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
    return register(registry, ResourceKey.create(registry.key, id), value);
  }

  public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
    registry.registerHolder(key, value);
    return value;
  }

  /**
   * This stub never freezes, so entries can be added at any time, unlike Minecraft, which throws
   * once a registry is frozen.
   */
  public Holder.Reference<T> registerHolder(ResourceKey<T> entryKey, T value) {
    Holder.Reference<T> reference = new Holder.Reference<>(entryKey, value);
    if (byId.putIfAbsent(entryKey.identifier(), reference) != null) throw new IllegalStateException("Duplicate " + entryKey);
    byValue.put(value, reference);
    return reference;
  }

  public ResourceKey<? extends Registry<T>> key() { return key; }
  public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }
  /**
   * An unknown id gives null even for BLOCK and ITEM, unlike Minecraft's defaulted registries,
   * which return their default entry.
   */
  public T getValue(Identifier id) { return get(id).map(Holder.Reference::value).orElse(null); }
  public Optional<T> getOptional(ResourceKey<T> entryKey) { return Optional.ofNullable(getValue(entryKey.identifier())); }
  public Stream<Holder.Reference<T>> listElements() { return byId.values().stream(); }
  /** Tags are bound when data loads; until then a tag stands for itself. */
  public TagKey<T> getOrThrow(TagKey<T> tag) { return tag; }

  public Identifier getKey(T value) {
    Holder.Reference<T> reference = byValue.get(value);
    return reference == null ? null : reference.key().identifier();
  }
}
