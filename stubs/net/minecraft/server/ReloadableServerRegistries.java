// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public final class ReloadableServerRegistries {
  public static class Holder {
    private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

    public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.getOrDefault(key, LootTable.EMPTY); }

    /** What loading a data pack's loot table file does. */
    public void registerLootTable(ResourceKey<LootTable> key, LootTable table) { lootTables.put(key, table); }
  }
}
