/*
 * A crafting recipe that merges a research page into an existing research journal. matches accepts
 * a grid holding exactly one journal and one page and nothing else. assemble copies the journal,
 * appends the page's entry id to its "Unlocked" list if it is absent, and may set "Completed". The
 * page and journal must carry the same "Journal" id, or there is no result.
 */
package dev.norraro.brushcraft;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.NonNull;

public class JournalAddResearchRecipe extends CustomRecipe {

    @Override
    public @NonNull RecipeSerializer<? extends CustomRecipe> getSerializer() {
        return BrushcraftItems.ADD_RESEARCH_TO_JOURNAL_SERIALIZER;
    }

    @Override
    public boolean matches(CraftingInput input, @NonNull Level level) {
        boolean foundJournal = false;
        boolean foundPage = false;

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;

            // The !foundJournal guard sends a second journal to the else branch, which rejects the
            // grid. For example, journal + page + page fails at the second page.
            if (stack.is(BrushcraftItems.RESEARCH_JOURNAL) && !foundJournal) {
                foundJournal = true;
            } else if (stack.is(BrushcraftItems.RESEARCH_PAGE) && !foundPage) {
                foundPage = true;
            } else {
                return false;
            }
        }

        return foundJournal && foundPage;
    }

    @Override
    public @NonNull ItemStack assemble(CraftingInput input) {
        ItemStack journal = ItemStack.EMPTY;
        ItemStack page = ItemStack.EMPTY;

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;

            if (stack.is(BrushcraftItems.RESEARCH_JOURNAL)) {
                // Because matches allowed only one of each, this loop sees exactly one journal and
                // one page. The copy keeps the journal's other components, such as lore.
                journal = stack.copy();          // return the same journal, updated
            } else if (stack.is(BrushcraftItems.RESEARCH_PAGE)) {
                page = stack.copy();
            }
        }

        // Guards direct calls with an incomplete grid; matches already rejects such grids.
        if (journal.isEmpty() || page.isEmpty()) return ItemStack.EMPTY;

        // Extract journal and entry IDs from the page
        var pageData = page.get(DataComponents.CUSTOM_DATA);
        // A page without custom data gives back an unchanged copy of the journal.
        if (pageData == null) return journal; // fallback

        CompoundTag pageTag = pageData.copyTag();
        // Missing ids on both sides default to "brushcraft:unknown", so a tagless page and a
        // tagless journal still pass the check below.
        String journalId = pageTag.getString("Journal").orElse("brushcraft:unknown");
        String entryId   = pageTag.getString("Entry").orElse("unknown");

        // Load or create journal NBT
        CustomData journalData = journal.get(DataComponents.CUSTOM_DATA);
        CompoundTag journalTag = journalData != null ? journalData.copyTag() : new CompoundTag();

        // Ensure journalId is consistent (cannot combine different journals)
        String thisJournalId = journalTag.getString("Journal").orElse("brushcraft:unknown");
        if (!thisJournalId.equals(journalId)) {
            // Different journal -> invalid, so there is no result and the page stays in the grid
            return ItemStack.EMPTY;
        }

        // Merge unlocked entries
        ListTag unlockedList = journalTag.getList("Unlocked").orElse(new ListTag());

        boolean already = false;
        for (int i = 0; i < unlockedList.size(); i++) {
            // Non-string list elements read as "" and so match only an empty entry id.
            String s = unlockedList.getString(i).orElse("");
            if (s.equals(entryId)) {
                already = true;
                break;
            }
        }
        // A duplicate page still produces a result, so crafting uses up the page while the list
        // stays the same.
        if (!already) {
            unlockedList.add(StringTag.valueOf(entryId));
        }

        journalTag.put("Unlocked", unlockedList);

        // Update "Completed" flag
        BrushcraftJournal loadedJournal = BrushcraftJournal.JOURNALS.get(Identifier.parse(journalId));
        // An id with no loaded journal definition skips the completion check, leaving any existing
        // "Completed" flag as it was.
        if (loadedJournal != null) {
            int totalEntries = 0;
            for (BrushcraftJournal.Category cat : loadedJournal.categories) {
                totalEntries += cat.entries.size();
            }
            int unlockedCount = unlockedList.size();
            // Compares list length with the summed entry count. For example, categories of 2 and 3
            // entries give 5, so the fifth distinct id sets the flag. The flag is only ever set,
            // never cleared.
            if (unlockedCount >= totalEntries) {
                journalTag.putBoolean("Completed", true);
            }
        }

        // Save updated journal NBT
        journal.set(DataComponents.CUSTOM_DATA, CustomData.of(journalTag));

        return journal;
    }
}
