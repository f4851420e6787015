// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
  private final Map<String, Tag> tags = new LinkedHashMap<>();

  public void put(String key, Tag tag) { tags.put(key, tag); }
  public void putString(String key, String value) { put(key, StringTag.valueOf(value)); }
  public void putInt(String key, int value) { put(key, new NumericTag(value)); }
  public void putBoolean(String key, boolean value) { put(key, new NumericTag((byte) (value ? 1 : 0))); }
  public Tag get(String key) { return tags.get(key); }
  public boolean contains(String key) { return tags.containsKey(key); }
  public Set<String> keySet() { return tags.keySet(); }

  public Optional<String> getString(String key) { return get(key) instanceof StringTag tag ? Optional.of(tag.value()) : Optional.empty(); }
  public Optional<Integer> getInt(String key) { return get(key) instanceof NumericTag tag ? Optional.of(tag.value().intValue()) : Optional.empty(); }
  public Optional<Boolean> getBoolean(String key) { return get(key) instanceof NumericTag tag ? Optional.of(tag.value().byteValue() != 0) : Optional.empty(); }
  public Optional<ListTag> getList(String key) { return get(key) instanceof ListTag tag ? Optional.of(tag) : Optional.empty(); }
  public Optional<CompoundTag> getCompound(String key) { return get(key) instanceof CompoundTag tag ? Optional.of(tag) : Optional.empty(); }

  @Override
  public CompoundTag copy() {
    CompoundTag copy = new CompoundTag();
    tags.forEach((key, tag) -> copy.put(key, tag.copy()));
    return copy;
  }

  @Override public boolean equals(Object other) { return other instanceof CompoundTag compound && tags.equals(compound.tags); }
  @Override public int hashCode() { return tags.hashCode(); }
  /**
   * Prints Map style, such as {name="x"}, unlike Minecraft's SNBT form {name:"x"}.
   */
  @Override public String toString() { return tags.toString(); }
}
