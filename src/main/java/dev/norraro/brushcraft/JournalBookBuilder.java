package dev.norraro.brushcraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * Turns a journal stack into book pages for the read-only book screen.
 */
public final class JournalBookBuilder {

    /**
     * Page 0 is the category index. Each category then gets its listing page, followed by one
     * detail page per unlocked entry. For example, A with a1 unlocked and a2 locked, then B with
     * b1 unlocked, gives pages 0 index, 1 A, 2 a1, 3 B, 4 b1.
     */
    public static BookViewScreen.BookAccess fromJournal(ItemStack journalStack, BrushcraftJournal journal) {
        // Pages we will eventually present
        List<Component> pages = new ArrayList<>();

        // Load unlocked entry IDs from NBT
        CustomData data = journalStack.get(DataComponents.CUSTOM_DATA);
        Set<String> unlocked = new HashSet<>();

        if (data != null) {
            CompoundTag tag = data.copyTag();

            if (tag.contains("Unlocked")) {
                Optional<ListTag> optList = tag.getList("Unlocked");
                if (optList.isPresent()) {
                    var unlockedList = optList.get();

                    for (int i = 0; i < unlockedList.size(); i++) {
                        unlocked.add(unlockedList.getString(i).orElse(""));
                    }
                }
            }
        }

        // -------------- Build Title + Category Index Pages --------------

        // For each category, we may want a page with its entries listed.
        // We'll record the first page index of each category listing.
        List<Integer> categoryPageIndex = new ArrayList<>();

        // Each category also has a list of entry pages (one per entry)
        List<List<Integer>> entryPageIndex = new ArrayList<>();

        // Build *empty* category listing pages (we'll fill them later)
        // but we need to know which pages belong to which category entry list.

        MutableComponent categoryPage =
                Component.literal(journal.title).withStyle(ChatFormatting.GOLD)
                        .append(Component.literal("\n\n"));

        // Added first as a placeholder so every later index is counted from 1. It is replaced at
        // the end of the build.
        pages.add(categoryPage); // page 0: category list, filled later

        // We reserve a page for each category's entry listing
        for (BrushcraftJournal.Category cat : journal.categories) {
            categoryPageIndex.add(pages.size());

            MutableComponent entryList =
                    Component.literal(cat.title + "\n\n").withStyle(ChatFormatting.GOLD);

            pages.add(entryList); // placeholder for the entry listing

            // Build all *unlocked entry detail pages*, recording their indexes
            List<Integer> entryPages = new ArrayList<>();
            entryPageIndex.add(entryPages);

            for (BrushcraftJournal.Entry e : cat.entries) {
                // Unlocking is matched on the entry's itemId, the value the recipes store in
                // "Unlocked".
                boolean unlockedEntry = unlocked.contains(e.itemId);

                if (!unlockedEntry) {
                    // Entry has NO detail page
                    continue;
                }

                // Record which page number this will be
                int detailPageIndex = pages.size();
                entryPages.add(detailPageIndex);

                // Build full entry detail page component
                MutableComponent detail =
                        Component.literal(e.title + "\n\n" + e.page).withStyle(Style.EMPTY);

                pages.add(detail);
            }
        }

        // Fill in the category index pages with ChangePage click events

        MutableComponent catList = Component.literal(journal.title)
                .withStyle(ChatFormatting.GOLD)
                .append(Component.literal("\n\n"));

        for (int i = 0; i < journal.categories.size(); i++) {
            BrushcraftJournal.Category cat = journal.categories.get(i);

            // ChangePage takes 1-based page numbers while the pages list is 0-based, hence the +1.
            MutableComponent clickableCat =
                    Component.literal("• " + cat.title + "\n")
                            .withStyle(Style.EMPTY
                                    .withColor(ChatFormatting.BLUE)
                                    .withUnderlined(true)
                                    .withClickEvent(new ClickEvent.ChangePage(categoryPageIndex.get(i) + 1)));

            catList.append(clickableCat);
        }

        pages.set(0, catList);

        // Fill each category's entry listing page
        for (int i = 0; i < journal.categories.size(); i++) {
            BrushcraftJournal.Category cat = journal.categories.get(i);
            MutableComponent entryList =
                    Component.literal(cat.title + "\n\n").withStyle(ChatFormatting.GOLD);

            // This walks the indexes recorded in the first pass, in the same order. Both passes
            // must skip exactly the same locked entries, or the links point at the wrong pages.
            int detailIndexCursor = 0;

            for (int j = 0; j < cat.entries.size(); j++) {
                BrushcraftJournal.Entry e = cat.entries.get(j);

                boolean unlockedEntry = unlocked.contains(e.itemId);

                if (!unlockedEntry) {
                    // Not unlocked → no click event, no link
                    entryList.append(
                            Component.literal("• " + e.title + " (locked)\n")
                                    .withStyle(ChatFormatting.DARK_GRAY)
                                    .withStyle(ChatFormatting.ITALIC)
                    );
                    continue;
                }

                // Unlocked → create clickable link
                int detailPage = entryPageIndex.get(i).get(detailIndexCursor);
                detailIndexCursor++;

                MutableComponent clickableEntry =
                        Component.literal("• " + e.title + "\n")
                                .withStyle(Style.EMPTY
                                        .withColor(ChatFormatting.DARK_GREEN)
                                        .withUnderlined(true)
                                        .withClickEvent(new ClickEvent.ChangePage(detailPage+1)));
                entryList.append(clickableEntry);
            }

            // Overwrites the placeholder reserved for this category, leaving the detail pages that
            // follow it in place.
            pages.set(categoryPageIndex.get(i), entryList);
        }

        return new BookViewScreen.BookAccess(pages);
    }

    private JournalBookBuilder() {}
}
