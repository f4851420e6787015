// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public class LootTable {
  public static final LootTable EMPTY = new LootTable(List.of());
  private final List<ItemStack> entries;

  public LootTable(List<ItemStack> entries) { this.entries = entries; }

  public ObjectArrayList<ItemStack> getRandomItems(LootParams params, long seed) {
    ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
    if (!entries.isEmpty()) {
      // Picks one entry uniformly by seed, unlike Minecraft's weighted pool rolls.
      items.add(entries.get(new Random(seed).nextInt(entries.size())).copy());
    }
    return items;
  }
}
