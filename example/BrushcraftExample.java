/*
 * Drives the whole mod in one world, from start to finish. A loot table holding a single bone is
 * attached to suspicious dirt. A player brushes the dirt until it turns into plain dirt, and the
 * dropped bone and an emerald are each researched into a page. The pages are then crafted into a
 * journal, which the client opens and prints page by page. Each step is fed by what the step
 * before it returned, so reordering them breaks the chain.
 */
import dev.norraro.brushcraft.BrushcraftBlocks;
import dev.norraro.brushcraft.ResearchWorkbenchScreenHandler;
import dev.norraro.brushcraft.SuspiciousDirtBlockEntity;

import java.util.List;
import java.util.stream.IntStream;

import net.fabricmc.loader.impl.Launch;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;

/**
* Plays the host's part: starts the mod through the stand-in loader, then, as a player in a world,
* brushes suspicious dirt, researches what it dropped, crafts a journal and reads it.
*/
public class BrushcraftExample {
  public static void main(String[] args) {
    Launch.launch();
    MinecraftServer server = new MinecraftServer();
    server.start();
    ServerLevel level = server.overworld();
    // The key's path is the one the workbench test's pages name as their journal. Registering a
    // table that holds only a bone means the brushing below can drop nothing else.
    ResourceKey<LootTable> loot = ResourceKey.create(Registries.LOOT_TABLE, dev.norraro.brushcraft.Brushcraft.id("archaeology/dig_site"));
    server.reloadableRegistries().registerLootTable(loot, new LootTable(List.of(new ItemStack(Items.BONE))));
    BlockPos dirt = new BlockPos(0, 0, 0);
    // Placing the block creates its block entity, which the next line casts and gives the table
    // with seed 42. The cast fails if that block entity is of another type.
    level.setBlock(dirt, BrushcraftBlocks.SUSPICIOUS_DIRT.defaultBlockState(), 3);
    ((SuspiciousDirtBlockEntity) level.getBlockEntity(dirt)).setLootTable(loot, 42L);

    Player player = new Player(level);
    player.setPos(0.5, 1, 0.5);
    // A pitch of 90 looks straight down, so from (0.5, 1, 0.5) the player aims at the top of the
    // dirt block at the origin.
    player.setRot(0, 90);
    level.addFreshEntity(player);
    player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BRUSH));
    System.out.println("1. Brushing suspicious dirt whose loot table is " + loot.identifier());
    // This runs until brushing replaces the block, however many ticks that takes.
    while (level.getBlockState(dirt).is(BrushcraftBlocks.SUSPICIOUS_DIRT)) {
      // Use is restarted only when the brush has stopped, so a use already in progress is not cut
      // off.
      if (!player.isUsingItem()) Items.BRUSH.use(level, player, InteractionHand.MAIN_HAND);
      level.tick();
    }
    // The player was the first entity added, so the drop is expected at index 1.
    ItemEntity drop = (ItemEntity) level.getEntities().get(1);
    System.out.println("   after " + level.getGameTime() + " ticks it is dirt: " + level.getBlockState(dirt).is(net.minecraft.world.level.block.Blocks.DIRT)
      + "; dropped " + drop.getItem() + " at " + drop.position());

    BlockPos bench = new BlockPos(2, 0, 0);
    level.setBlock(bench, BrushcraftBlocks.RESEARCH_WORKBENCH.defaultBlockState(), 3);
    level.getBlockState(bench).useWithoutItem(level, player, new BlockHitResult(Direction.UP, bench, false));
    ResearchWorkbenchScreenHandler menu = (ResearchWorkbenchScreenHandler) player.containerMenu;
    // Two sheets of paper is exactly enough for the two research calls below, each of which uses
    // one.
    menu.slots.get(1).set(new ItemStack(Items.PAPER, 2));
    ItemStack bonePage = research(level, menu, drop.getItem());
    ItemStack emeraldPage = research(level, menu, new ItemStack(Items.EMERALD));
    player.closeContainer();

    System.out.println("3. Crafting a book with the bone page, then adding the emerald page");
    // The inner craft turns book plus bone page into a journal, and the outer one adds the emerald
    // page to it.
    ItemStack journal = craft(server, player, craft(server, player, new ItemStack(Items.BOOK), bonePage), emeraldPage);

    System.out.println("4. Reading the journal");
    Minecraft client = Minecraft.getInstance();
    client.player.setItemInHand(InteractionHand.MAIN_HAND, journal);
    journal.getItem().use(client.player.level(), client.player, InteractionHand.MAIN_HAND);
    List<Component> pages = ((BookViewScreen) client.gui.screen).bookAccess.pages();
    for (int i = 0; i < pages.size(); i++) {
      System.out.println("   page " + (i + 1) + ": " + pages.get(i).getString().replace("\n", " | "));
    }
  }

  private static ItemStack research(ServerLevel level, ResearchWorkbenchScreenHandler menu, ItemStack item) {
    System.out.println("2. Researching " + item + " with " + menu.slots.get(1).getItem());
    menu.slots.get(0).set(item);
    // 200 ticks matches the maximum progress the workbench reports, so one page is finished by the
    // end of the loop.
    for (int tick = 0; tick < 200; tick++) level.tick();
    ItemStack page = menu.slots.get(2).getItem();
    // Emptying the output slot lets the next research place its page in slot 2 again.
    menu.slots.get(2).set(ItemStack.EMPTY);
    System.out.println("   page " + page.get(DataComponents.CUSTOM_DATA).copyTag() + "; left: " + menu.slots.get(0).getItem() + ", " + menu.slots.get(1).getItem());
    return page;
  }

  private static ItemStack craft(MinecraftServer server, Player player, ItemStack first, ItemStack second) {
    SimpleContainer grid = new SimpleContainer(9);
    grid.setItem(0, first);
    grid.setItem(1, second);
    // The nine grid stacks are read in slot order into a 3 by 3 input, with the two given stacks
    // at the first two positions and the rest empty.
    CraftingInput input = CraftingInput.of(3, 3, IntStream.range(0, 9).mapToObj(grid::getItem).toList());
    SimpleContainer result = new SimpleContainer(1);
    result.setItem(0, server.getRecipeManager().getRecipeFor(input, player.level()).orElseThrow().assemble(input));
    // Taking through a ResultSlot, rather than reading the result container, runs the slot's
    // on-take handling for the player.
    ItemStack taken = new ResultSlot(grid, result, 0, 124, 35).safeTake(1, player);
    System.out.println("   took " + taken + " " + taken.get(DataComponents.CUSTOM_DATA).copyTag() + ", lore " + taken.get(DataComponents.LORE).lines());
    return taken;
  }
}
