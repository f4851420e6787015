/*
 * Tests journals from loading through to reading. It checks which journals load from resources and
 * how items map to entries. It crafts pages into journals through the loaded recipes and checks
 * duplicates, foreign pages and completion. It checks the reward on taking a completed journal,
 * and the book the client opens, with its page links and greyed locked entries. `read` works by
 * putting the journal in the client player's hand and using it, then reporting the open
 * BookViewScreen's pages, or null if none opened.
 */
package dev.norraro.brushcraft;

import static dev.norraro.brushcraft.TestWorld.data;
import static dev.norraro.brushcraft.TestWorld.page;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;

import org.junit.jupiter.api.Test;

/** Journals as loaded from every mod, crafted through the loaded recipes and read on the client. */
class JournalTest {
  private static final String DIG_SITE = "brushcraft:dig_site";
  private final TestWorld world = new TestWorld();

  @Test
  void journalsLoadFromEveryModSkippingUnknownItemsAndBrokenFiles() {
    // The ids are sorted before comparing, so the map's iteration order does not matter.
    assertEquals(List.of("brushcraft:dig_site", "brushcraft:other_site"),
      BrushcraftJournal.JOURNALS.keySet().stream().map(Identifier::toString).sorted().toList());
    List<BrushcraftJournal.EntryPointer> bone = BrushcraftJournal.ITEM_TO_ENTRIES.get(BuiltInRegistries.ITEM.get(Identifier.parse("bone")).orElseThrow());
    assertEquals(1, bone.size());
    assertEquals("Old Bone", bone.getFirst().entry.title);
    BrushcraftJournal.Category finds = BrushcraftJournal.JOURNALS.get(Brushcraft.id("other_site")).categories.getFirst();
    // In other_site's first category, the first entry's item resolves to null while the second
    // resolves to an item.
    assertNull(finds.entries.get(0).item);
    assertNotNull(finds.entries.get(1).item);
  }

  @Test
  void bookAndPageMakeAJournalWithThatEntryUnlocked() {
    ItemStack journal = world.craft(world.player, new ItemStack(Items.BOOK), page(DIG_SITE, "minecraft:bone"));
    assertTrue(journal.is(BrushcraftItems.RESEARCH_JOURNAL));
    assertEquals(DIG_SITE, data(journal).getString("Journal").orElseThrow());
    assertEquals(List.of("minecraft:bone"), unlocked(journal));
    assertEquals("Dig Site Notes", journal.get(DataComponents.LORE).lines().getFirst().getString());
  }

  @Test
  void pagesOfTheSameJournalAddOnceAndTheLastCompletesIt() {
    ItemStack journal = world.craft(world.player, new ItemStack(Items.BOOK), page(DIG_SITE, "minecraft:bone"));
    // Adding a bone page that is already unlocked leaves the Unlocked list at a single entry.
    journal = world.craft(world.player, journal, page(DIG_SITE, "minecraft:bone"));
    assertEquals(List.of("minecraft:bone"), unlocked(journal));
    // A page from another journal produces no result, so the craft returns an empty stack.
    assertTrue(world.craft(world.player, journal, page("brushcraft:other_site", "minecraft:diamond")).isEmpty());

    journal = world.craft(world.player, journal, page(DIG_SITE, "minecraft:emerald"));
    journal = world.craft(world.player, journal, page(DIG_SITE, "minecraft:brick"));
    assertFalse(data(journal).contains("Completed"));
    // dig_site has four entries: after bone, emerald and brick the journal is not yet completed,
    // and flower_pot, the fourth, sets Completed.
    journal = world.craft(world.player, journal, page(DIG_SITE, "minecraft:flower_pot"));
    assertEquals(List.of("minecraft:bone", "minecraft:emerald", "minecraft:brick", "minecraft:flower_pot"), unlocked(journal));
    assertTrue(data(journal).getBoolean("Completed").orElseThrow());
  }

  @Test
  void takingACompletedJournalRewardsTheClientPlayer() {
    Minecraft client = Minecraft.getInstance();
    int experience = client.player.totalExperience;
    ItemStack journal = world.craft(client.player, new ItemStack(Items.BOOK), page(DIG_SITE, "minecraft:bone"));
    journal = world.craft(client.player, journal, page(DIG_SITE, "minecraft:emerald"));
    journal = world.craft(client.player, journal, page(DIG_SITE, "minecraft:brick"));
    assertEquals(experience, client.player.totalExperience);

    world.craft(client.player, journal, page(DIG_SITE, "minecraft:flower_pot"));
    // The 100 experience, the level-up sound and the toast appear only after the completing take.
    // After three pages the experience is unchanged.
    assertEquals(experience + 100, client.player.totalExperience);
    assertEquals(SoundEvents.PLAYER_LEVELUP, client.playedSounds.getLast());
    assertEquals("Journal Completed!", client.gui.toastManager().toasts.getLast().title().getString());
  }

  @Test
  void readingAJournalOpensItsBookWithLinksAndLockedEntriesGreyed() {
    List<Component> pages = read(world.craft(world.player, new ItemStack(Items.BOOK), page(DIG_SITE, "minecraft:brick")));
    assertEquals(4, pages.size());
    // Link targets are 1-based. Page 3 links to 4, and pages.get(3) is the Fired Brick page, while
    // the unlocked brick gets a link and the locked flower pot does not.
    assertEquals(List.of(2, 3), links(pages.get(0)));
    assertEquals(List.of(4), links(pages.get(2)));
    Component locked = pages.get(2).getSiblings().get(1);
    assertEquals("• Flower Pot (locked)\n", locked.getString());
    assertEquals(ChatFormatting.DARK_GRAY, locked.getStyle().color());
    assertTrue(locked.getStyle().italic());
    assertTrue(pages.get(3).getString().startsWith("Fired Brick"));
  }

  @Test
  void aJournalWithNoDataNoIdOrAnUnknownIdOpensNothing() {
    CompoundTag unknown = new CompoundTag();
    unknown.putString("Journal", "brushcraft:missing");
    // A missing custom data component, a tag without "Journal" and an id with no loaded journal
    // must all leave no book screen open.
    for (CompoundTag tag : new CompoundTag[] {null, new CompoundTag(), unknown}) {
      ItemStack journal = new ItemStack(BrushcraftItems.RESEARCH_JOURNAL);
      if (tag != null) journal.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
      assertNull(read(journal));
    }
  }

  private static List<String> unlocked(ItemStack journal) {
    // Each list element prints as a quoted string, so the quotes are stripped to compare bare ids.
    return data(journal).getList("Unlocked").orElseThrow().stream().map(tag -> tag.toString().replace("\"", "")).toList();
  }

  private static List<Component> read(ItemStack journal) {
    Minecraft client = Minecraft.getInstance();
    // The screen is cleared first, so a book left open by an earlier read cannot be mistaken for
    // this one.
    client.gui.setScreen(null);
    client.player.setItemInHand(InteractionHand.MAIN_HAND, journal);
    journal.getItem().use(client.player.level(), client.player, InteractionHand.MAIN_HAND);
    return client.gui.screen instanceof BookViewScreen book ? book.bookAccess.pages() : null;
  }

  private static List<Integer> links(Component page) {
    // Siblings with no click event, or with another kind, are dropped by the isInstance filter,
    // which also discards null.
    return page.getSiblings().stream().map(part -> part.getStyle().clickEvent())
      .filter(ClickEvent.ChangePage.class::isInstance).map(event -> ((ClickEvent.ChangePage) event).page()).toList();
  }
}
