/*
 * Drives the brush on suspicious dirt through a TestWorld. The setup registers a loot table
 * holding one bone and places the block. It gives the block's entity that table with seed 7,
 * stands the player on top looking straight down with a brush, and starts using it. Each test then
 * advances ticks and reads one of: the DUSTED stage, the block that replaces the dirt, the dropped
 * entity, or the entity's saved tag. JUnit makes a new test instance for each method, so every
 * test gets a fresh world from the field initialisers.
 */
package dev.norraro.brushcraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A player standing on suspicious dirt, looking down at it and using the vanilla brush. */
class SuspiciousDirtTest {
  private static final ResourceKey<LootTable> LOOT = ResourceKey.create(Registries.LOOT_TABLE, Brushcraft.id("archaeology/test"));
  private final TestWorld world = new TestWorld();
  private final BlockPos pos = new BlockPos(0, 0, 0);

  @BeforeEach
  void brushSuspiciousDirt() {
    world.server.reloadableRegistries().registerLootTable(LOOT, new LootTable(List.of(new ItemStack(Items.BONE))));
    world.level.setBlock(pos, BrushcraftBlocks.SUSPICIOUS_DIRT.defaultBlockState(), 3);
    // The block entity exists only once the block is placed, so this must follow setBlock; the
    // fixed seed keeps the loot roll repeatable.
    dirt().setLootTable(LOOT, 7L);
    world.player.setPos(0.5, 1, 0.5);
    // Pitch 90 looks straight down from the centre of the block's top, at y 1, so the brush
    // strikes the top face.
    world.player.setRot(0, 90);
    world.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BRUSH));
    Items.BRUSH.use(world.level, world.player, InteractionHand.MAIN_HAND);
  }

  @Test
  void tenBrushesDropTheLootBesideTheHitFaceAndLeaveDirt() {
    Set<Integer> stages = new TreeSet<>();
    // The 200-tick cap makes a block that is never finished fail the asserts below instead of
    // looping forever.
    for (int tick = 0; tick < 200 && world.level.getBlockState(pos).is(BrushcraftBlocks.SUSPICIOUS_DIRT); tick++) {
      stages.add(dusted());
      world.tick(1);
    }
    assertEquals(Set.of(0, 1, 2, 3), stages);
    assertTrue(world.level.getBlockState(pos).is(Blocks.DIRT));
    assertNull(world.level.getBlockEntity(pos));
    // Entity 0 is the player that TestWorld added, so the drop is expected second; it should sit
    // 0.5 above the struck top face.
    ItemEntity drop = (ItemEntity) world.level.getEntities().get(1);
    assertEquals(new Vec3(0.5, 1.5, 0.5), drop.position());
    assertTrue(drop.getItem().is(Items.BONE));
  }

  @Test
  void brushingLeftOffDecaysBackToStageZero() {
    world.tick(35);
    assertEquals(2, dusted());
    // Pitch -90 looks straight up, so the brush no longer reaches the block and the dust is left
    // to decay.
    world.player.setRot(0, -90);
    world.tick(80);
    assertEquals(0, dusted());
    assertTrue(world.level.getBlockState(pos).is(BrushcraftBlocks.SUSPICIOUS_DIRT));
  }

  @Test
  void lootTableSeedCountAndItemSurviveSaveAndLoad() {
    CompoundTag unbrushed = dirt().saveWithoutMetadata();
    assertEquals("brushcraft:archaeology/test", unbrushed.getString("LootTable").orElseThrow());
    assertEquals(unbrushed, reload(unbrushed));

    // After 15 ticks of brushing, the saved tag should hold a count of 2, a rolled item and the
    // seed.
    world.tick(15);
    CompoundTag brushed = dirt().saveWithoutMetadata();
    assertEquals(2, brushed.getInt("BrushCount").orElseThrow());
    assertTrue(brushed.contains("Item") && brushed.contains("LootTableSeed"));
    assertEquals(brushed, reload(brushed));
  }

  private SuspiciousDirtBlockEntity dirt() { return (SuspiciousDirtBlockEntity) world.level.getBlockEntity(pos); }

  private int dusted() { return world.level.getBlockState(pos).getValue(BlockStateProperties.DUSTED); }

  /**
   * Loading into a fresh entity at the same position and state, then saving again, gives a tag
   * equal to the input only if a save and load loses or changes no field.
   */
  private CompoundTag reload(CompoundTag saved) {
    SuspiciousDirtBlockEntity loaded = new SuspiciousDirtBlockEntity(pos, world.level.getBlockState(pos));
    loaded.loadWithComponents(saved);
    return loaded.saveWithoutMetadata();
  }
}
