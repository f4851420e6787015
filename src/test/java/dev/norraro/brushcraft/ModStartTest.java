/*
 * Launches the mod once for the whole class, then checks what initialization left in the
 * registries. It covers block, item, recipe serializer, block entity and menu ids in registration
 * order, and the creative tab's name, icon and contents. It covers the server-start log of the
 * plains house template pool, and the archeologist's job-site predicates and trade sets. `ids`
 * lists a registry's keys in its own order, so the order assertions depend on registration order.
 */
package dev.norraro.brushcraft;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.impl.Launch;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModStartTest {
  @BeforeAll
  static void start() { Launch.launch(); }

  @Test
  void initializeRegistersBlocksBeforeTheirItemsAndBlockEntities() {
    // Air and dirt come first, then the mod's blocks in their field order.
    assertEquals(List.of("minecraft:air", "minecraft:dirt", "brushcraft:suspicious_dirt", "brushcraft:research_workbench"), ids(BuiltInRegistries.BLOCK));
    List<String> items = ids(BuiltInRegistries.ITEM);
    // The last four items show that the two block items precede the page and journal items.
    assertEquals(List.of("brushcraft:suspicious_dirt", "brushcraft:research_workbench", "brushcraft:research_page", "brushcraft:research_journal"),
      items.subList(items.size() - 4, items.size()));
    assertEquals(List.of("brushcraft:crafting_special_research_journal", "brushcraft:crafting_special_add_research_to_journal"), ids(BuiltInRegistries.RECIPE_SERIALIZER));
    assertEquals(List.of("brushcraft:suspicious_dirt", "brushcraft:research_workbench"), ids(BuiltInRegistries.BLOCK_ENTITY_TYPE));
    assertEquals(List.of("brushcraft:research_workbench"), ids(BuiltInRegistries.MENU));
    assertTrue(BrushcraftJournal.JOURNALS.containsKey(Brushcraft.id("dig_site")));
  }

  @Test
  void creativeTabShowsTheWorkbenchAndSuspiciousDirt() throws Exception {
    CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Brushcraft.id("main"));
    assertEquals("itemGroup.brushcraft.main", tab.getDisplayName().getString());
    assertTrue(new String(getClass().getResourceAsStream("/assets/brushcraft/lang/en_us.json").readAllBytes())
      .contains("\"itemGroup.brushcraft.main\": \"Brushcraft\""));
    assertTrue(tab.getIconItem().is(BrushcraftBlocks.RESEARCH_WORKBENCH.asItem()));
    assertEquals(List.of(BrushcraftBlocks.RESEARCH_WORKBENCH.asItem(), BrushcraftBlocks.SUSPICIOUS_DIRT.asItem()),
      tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
  }

  @Test
  void serverStartLogsThePlainsHousePoolSizesWhenThePoolExists() {
    MinecraftServer server = new MinecraftServer();
    Registry.register(server.registryAccess().lookupOrThrow(Registries.TEMPLATE_POOL), Identifier.parse("village/plains/houses"),
      new StructureTemplatePool(List.of(Map.entry("small_house", 2), Map.entry("farm", 3))));
    String log = startAndRead(server);
    assertTrue(log.contains("rawTemplates size = 2") && log.contains("templates size    = 5"), log);
    // A server without the plains house pool logs nothing at start.
    assertEquals("", startAndRead(new MinecraftServer()));
  }

  @Test
  void archeologistWorksAtTheResearchWorkbenchAndTradesAtLevelsOneAndTwo() {
    Holder.Reference<PoiType> workbench = BuiltInRegistries.POINT_OF_INTEREST_TYPE.get(Brushcraft.id("archeologist_poi")).orElseThrow();
    assertEquals(Set.of(BrushcraftBlocks.RESEARCH_WORKBENCH.defaultBlockState()), workbench.value().matchingStates());
    // The farmer POI is registered in a separate new registry, only to have a holder that is not
    // the workbench's.
    Holder<PoiType> other = new Registry<>(Registries.POINT_OF_INTEREST_TYPE).registerHolder(
      ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, Identifier.parse("farmer")), new PoiType(Set.of(), 1, 1));
    VillagerProfession archeologist = BuiltInRegistries.VILLAGER_PROFESSION.getValue(Brushcraft.id("archeologist"));
    assertTrue(archeologist.heldJobSite().test(workbench) && archeologist.acquirableJobSite().test(workbench));
    assertFalse(archeologist.heldJobSite().test(other) || archeologist.acquirableJobSite().test(other));
    // Only levels 1 and 2 map to trade sets.
    assertEquals(Map.of(1, BrushcraftTradeSets.ARCHEOLOGIST_LEVEL_1, 2, BrushcraftTradeSets.ARCHEOLOGIST_LEVEL_2), archeologist.tradeSetsByLevel());
  }

  private static List<String> ids(Registry<?> registry) {
    return registry.listElements().map(entry -> entry.key().identifier().toString()).toList();
  }

  private static String startAndRead(MinecraftServer server) {
    PrintStream out = System.out;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    // Start output is captured by swapping System.out, and the finally block restores it even if
    // start throws.
    System.setOut(new PrintStream(log));
    try {
      server.start();
    } finally {
      System.setOut(out);
    }
    return log.toString();
  }
}
