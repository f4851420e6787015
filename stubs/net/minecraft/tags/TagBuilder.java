// Stand-in for Minecraft.
package net.minecraft.tags;

import java.util.*;

public class TagBuilder {
  public final List<TagEntry> entries = new ArrayList<>();

  public TagBuilder add(TagEntry entry) {
    entries.add(entry);
    return this;
  }
}
