// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends ArrayList<Tag> implements Tag {
  public Optional<String> getString(int index) {
    return index < size() && get(index) instanceof StringTag string ? Optional.of(string.value()) : Optional.empty();
  }

  @Override
  public ListTag copy() {
    ListTag copy = new ListTag();
    forEach(tag -> copy.add(tag.copy()));
    return copy;
  }
}
