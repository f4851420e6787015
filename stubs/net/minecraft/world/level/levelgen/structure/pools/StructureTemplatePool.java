// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.*;

public class StructureTemplatePool {
  private final List<Map.Entry<String, Integer>> rawTemplates;
  private final List<String> templates = new ArrayList<>();

  public StructureTemplatePool(List<Map.Entry<String, Integer>> rawTemplates) {
    this.rawTemplates = rawTemplates;
    rawTemplates.forEach(entry -> {
      for (int i = 0; i < entry.getValue(); i++) templates.add(entry.getKey());
    });
  }
}
