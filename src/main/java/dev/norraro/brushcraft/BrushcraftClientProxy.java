/*
 * Opens the book screen for a research journal item. It reads the journal id from the stack's
 * custom data, finds the loaded BrushcraftJournal in JOURNALS and shows a book built from it. Each
 * missing piece logs an error and returns without opening anything.
 */
package dev.norraro.brushcraft;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class BrushcraftClientProxy
{
  /**
   * Uses client-only classes (Minecraft, BookViewScreen), so it must only be called on the client.
   */
  public static void openJournalScreen(ItemStack stack)
  {
    // Get the journal ID from the stack
    CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
    if (customData == null) {
        System.err.println("[Brushcraft] Journal item has no CustomData!");
        return;
    }
    CompoundTag tag = customData.copyTag();

    if (!tag.contains("Journal")) {
        System.err.println("[Brushcraft] Journal item missing Journal ID!");
        return;
    }

    // A non-string Journal value falls back to brushcraft:unknown, which resolves only if a file
    // named unknown.json was loaded.
    String journalId = tag.getString("Journal").orElse("brushcraft:unknown");
    BrushcraftJournal journal = BrushcraftJournal.JOURNALS.get(Identifier.parse(journalId));

    if (journal == null) {
        System.err.println("[Brushcraft] No journal found for ID: " + journalId);
        return;
    }
    Minecraft.getInstance().gui.setScreen(new BookViewScreen(JournalBookBuilder.fromJournal(stack, journal)));
  }
}
