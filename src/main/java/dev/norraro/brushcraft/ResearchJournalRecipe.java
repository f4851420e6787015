/*
 * A crafting recipe that turns a plain book and one research page into a new research journal. The
 * journal's custom data names the page's journal id and lists the page's entry as its only
 * unlocked entry. Its lore shows the journal's title, looked up from the loaded journal
 * definitions. Further pages are added to the journal by a separate journal-plus-page recipe,
 * which compares the "Journal" id written here.
 */
package dev.norraro.brushcraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class ResearchJournalRecipe extends CustomRecipe {

    @Override
    public RecipeSerializer<? extends CustomRecipe> getSerializer() {
        return BrushcraftItems.RESEARCH_JOURNAL_RECIPE_SERIALIZER;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        boolean foundBook = false;
        boolean foundPage = false;

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;

            // Each flag guard makes a second book or page fall into the else branch and reject the
            // grid. The grid must hold exactly one book, one page and nothing else.
            if (stack.is(Items.BOOK) && !foundBook) {
                foundBook = true;
            } else if (stack.is(BrushcraftItems.RESEARCH_PAGE) && !foundPage) {
                foundPage = true;
            } else {
                return false;
            }
        }

        return foundBook && foundPage;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        // Find the page
        String journalId = "brushcraft:unknown";
        String entryId = "unknown";

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            // Only the first page is read. The break also runs when the page has no custom data,
            // leaving both default ids in place.
            if (stack.is(BrushcraftItems.RESEARCH_PAGE)) {
                CustomData data = stack.get(DataComponents.CUSTOM_DATA);
                if (data != null) {
                    CompoundTag tag = data.copyTag();
                    journalId = tag.getString("Journal").orElse("brushcraft:unknown");
                    entryId = tag.getString("Entry").orElse("unknown");
                }
                break;
            }
        }

        // Build result stack
        ItemStack journalStack = new ItemStack(BrushcraftItems.RESEARCH_JOURNAL);

        // Add NBT linking journal + single entry unlocked
        CompoundTag unlockTag = new CompoundTag();
        // The journal id is stored even when it is the default. A journal built from a tagless
        // page therefore matches only pages that also lack a "Journal" value.
        unlockTag.putString("Journal", journalId);

        ListTag unlockedList = new ListTag();
        unlockedList.add(StringTag.valueOf(entryId));
        unlockTag.put("Unlocked", unlockedList);

        journalStack.set(DataComponents.CUSTOM_DATA, CustomData.of(unlockTag));

        // Show the journal title in the lore
        BrushcraftJournal journal = BrushcraftJournal.JOURNALS.get(Identifier.parse(journalId));
        // Ids absent from JOURNALS still produce a journal, titled "Unknown Journal" in its lore.
        String journalTitle = journal != null ? journal.title : "Unknown Journal";
        List<Component> tooltipLines = new ArrayList<>();
        tooltipLines.add(Component.literal(journalTitle).withStyle(ChatFormatting.GOLD));

        journalStack.set(DataComponents.LORE, new ItemLore(tooltipLines));

        return journalStack;
    }

}
