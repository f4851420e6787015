// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
  T value();

  boolean is(ResourceKey<T> key);

  final class Reference<T> implements Holder<T> {
    private final ResourceKey<T> key;
    private final T value;

    Reference(ResourceKey<T> key, T value) {
      this.key = key;
      this.value = value;
    }

    public ResourceKey<T> key() { return key; }
    public T value() { return value; }
    public boolean is(ResourceKey<T> other) { return key.equals(other); }
  }
}
