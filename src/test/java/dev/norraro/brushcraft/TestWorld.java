package dev.norraro.brushcraft;

import java.util.stream.IntStream;

import net.fabricmc.loader.impl.Launch;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.CraftingInput;

/** The mod started through the loader, and a new server world with a player in it. */
final class TestWorld {
  final MinecraftServer server;
  final ServerLevel level;
  final Player player;

  TestWorld() {
    // Launch must come before the server so that vanilla and mod content is registered; later
    // worlds in the same run skip it, because launch returns early once it has run.
    Launch.launch();
    server = new MinecraftServer();
    level = server.overworld();
    player = new Player(level);
    level.addFreshEntity(player);
  }

  void tick(int ticks) {
    for (int i = 0; i < ticks; i++) level.tick();
  }

  /** Crafts two stacks through the recipes the server loaded and takes the result from a result slot. */
  ItemStack craft(Player taker, ItemStack first, ItemStack second) {
    SimpleContainer grid = new SimpleContainer(9);
    grid.setItem(0, first);
    // Slots 0 and 4 are the top-left and centre cells of the 3x3 grid.
    grid.setItem(4, second);
    CraftingInput input = CraftingInput.of(3, 3, IntStream.range(0, 9).mapToObj(grid::getItem).toList());
    SimpleContainer result = new SimpleContainer(1);
    // orElseThrow fails the test when no loaded recipe matches the grid.
    result.setItem(0, server.getRecipeManager().getRecipeFor(input, level).orElseThrow().assemble(input));
    return new ResultSlot(grid, result, 0, 124, 35).safeTake(1, taker);
  }

  static ItemStack page(String journal, String entry) {
    CompoundTag tag = new CompoundTag();
    tag.putString("Journal", journal);
    tag.putString("Entry", entry);
    ItemStack page = new ItemStack(BrushcraftItems.RESEARCH_PAGE);
    page.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    return page;
  }

  static CompoundTag data(ItemStack stack) { return stack.get(DataComponents.CUSTOM_DATA).copyTag(); }
}
