/*
 * Places a research workbench and opens it as the player before each test, so every test works
 * through both the block entity and its menu. It checks one research run, the cases where no
 * progress is made, and a save/load round trip part way through a second run. It also checks how
 * the client screen draws its background and progress arrow.
 */
package dev.norraro.brushcraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Blit;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A research workbench placed in the world and opened by the player. */
class ResearchWorkbenchTest {
  private final TestWorld world = new TestWorld();
  private final BlockPos pos = new BlockPos(2, 0, 0);
  private ResearchWorkbenchBlockEntity workbench;
  private ResearchWorkbenchScreenHandler menu;

  @BeforeEach
  void placeAndOpen() {
    world.level.setBlock(pos, BrushcraftBlocks.RESEARCH_WORKBENCH.defaultBlockState(), 3);
    workbench = (ResearchWorkbenchBlockEntity) world.level.getBlockEntity(pos);
    // Using the block with an empty hand sets the player's containerMenu, which is read back on
    // the next line.
    world.level.getBlockState(pos).useWithoutItem(world.level, world.player, new BlockHitResult(Direction.UP, pos, false));
    menu = (ResearchWorkbenchScreenHandler) world.player.containerMenu;
  }

  @Test
  void researchUsesOnePaperAndTheItemAndMakesItsPage() {
    menu.slots.get(0).set(new ItemStack(Items.BONE));
    menu.slots.get(1).set(new ItemStack(Items.PAPER, 3));
    // assertSame shows the menu slot holds the block entity's own stack, not a copy.
    assertSame(menu.slots.get(1).getItem(), workbench.getItem(1));
    world.tick(199);
    assertEquals(199, menu.getProgress());
    assertEquals(200, menu.getMaxProgress());
    assertTrue(workbench.getItem(2).isEmpty());

    // Tick 200 reaches the maximum. Progress returns to 0, the single bone is used up, paper goes
    // from 3 to 2, and the page appears in slot 2.
    world.tick(1);
    assertEquals(0, menu.getProgress());
    assertTrue(workbench.getItem(0).isEmpty());
    assertEquals(2, workbench.getItem(1).getCount());
    assertTrue(workbench.getItem(2).is(BrushcraftItems.RESEARCH_PAGE));
    CompoundTag page = TestWorld.data(workbench.getItem(2));
    assertEquals("brushcraft:dig_site", page.getString("Journal").orElseThrow());
    assertEquals("minecraft:bone", page.getString("Entry").orElseThrow());
    assertTrue(workbench.getItem(3).isEmpty());
  }

  @Test
  void noPaperOrAnItemNoJournalNamesMakesNoProgress() {
    menu.slots.get(0).set(new ItemStack(Items.BONE));
    world.tick(10);
    assertEquals(0, menu.getProgress());
    // A book has paper to work with but still makes no progress, because no journal names it.
    menu.slots.get(0).set(new ItemStack(Items.BOOK));
    menu.slots.get(1).set(new ItemStack(Items.PAPER));
    world.tick(10);
    assertEquals(0, menu.getProgress());
  }

  @Test
  void slotsAndProgressSurviveSaveAndLoad() {
    workbench.setItem(0, new ItemStack(Items.BONE, 2));
    workbench.setItem(1, new ItemStack(Items.PAPER, 3));
    // Two bones and three paper: the first page completes at tick 200, taking one of each. The
    // next 50 ticks leave progress 50 with one bone and two paper left.
    world.tick(250);
    ResearchWorkbenchBlockEntity loaded = new ResearchWorkbenchBlockEntity(pos, workbench.getBlockState());
    // The entity is loaded from the saved tag into a new block entity at the same position and
    // state.
    loaded.loadWithComponents(workbench.saveWithoutMetadata());
    assertEquals(50, loaded.getProgress());
    assertEquals("1 minecraft:bone", loaded.getItem(0).toString());
    assertEquals("2 minecraft:paper", loaded.getItem(1).toString());
    assertEquals(TestWorld.data(workbench.getItem(2)), TestWorld.data(loaded.getItem(2)));
  }

  @Test
  void clientScreenDrawsItsSpriteAndAnArrowFollowingProgress() {
    Identifier sprite = Identifier.parse("brushcraft:gui/research_workbench");
    assertNotNull(getClass().getResource("/assets/brushcraft/textures/gui/sprites/research_workbench.png"));
    Minecraft client = Minecraft.getInstance();
    MenuScreens.create(BrushcraftScreenHandlers.RESEARCH_WORKBENCH_SCREEN_HANDLER, client, 1, Component.literal("Research Workbench"));
    ResearchWorkbenchScreen screen = (ResearchWorkbenchScreen) client.gui.screen;
    screen.getMenu().setData(1, 200);
    GuiGraphicsExtractor idle = new GuiGraphicsExtractor();
    screen.extractContents(idle, 0, 0, 0);
    // With progress 0, only the 176 by 166 background is drawn.
    assertEquals(List.of(new Blit(sprite, 256, 256, 0, 0, 0, 0, 176, 166)), idle.blits);

    screen.getMenu().setData(0, 100);
    GuiGraphicsExtractor researching = new GuiGraphicsExtractor();
    screen.extractContents(researching, 0, 0, 0);
    // At progress 100 of 200, a second blit from the same sprite is added, from source (176, 14),
    // with 12 and 16 in its last two fields.
    assertEquals(List.of(new Blit(sprite, 256, 256, 0, 0, 0, 0, 176, 166), new Blit(sprite, 256, 256, 176, 14, 79, 34, 12, 16)), researching.blits);
  }
}
