/*
 * Loads research journal definitions from JSON files under assets/brushcraft/research_journals in
 * the root paths of every loaded mod. It keeps them in two static maps: JOURNALS by journal id,
 * and ITEM_TO_ENTRIES from each item to the journal entries that name it. Gson fills the public
 * fields of BrushcraftJournal, Category and Entry directly, and register() then resolves each
 * entry's item id against the item registry. register() clears both maps first, so they hold only
 * what the latest call loaded.
 */
package dev.norraro.brushcraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class BrushcraftJournal
{
  /**
   * Set from the file name after parsing, overriding any id in the JSON: field_notes.json becomes
   * brushcraft:field_notes.
   */
  public Identifier id;
  public String title;
  public List<Category> categories;

    public static class Category
    {
      public String id;
      public String title;
      public List<Entry> entries;
    }

    public static class Entry
    {
      /**
       * Registry id string such as minecraft:brush, which register() resolves into item.
       */
      public String itemId;

      public transient Holder.Reference<Item> item; // Added at runtime, not saved in json

      public String title;
      public String page;
    }

  /** Globally accessible map of loaded journals */
  public static final Map<Identifier, BrushcraftJournal> JOURNALS = new HashMap<>();
  /**
   * One item can map to several pointers when more than one entry or journal lists it.
   */
  public static final Map<Holder.Reference<Item>, List<EntryPointer>> ITEM_TO_ENTRIES = new HashMap<>();

  /**
   * Links an entry back to the id of the journal that holds it, so a lookup by item can find the
   * journal in JOURNALS.
   */
  public static class EntryPointer
  {
      public Identifier journalId;
      public Entry entry;

      public EntryPointer(Identifier journalId, Entry entry)
      {
          this.journalId = journalId;
          this.entry = entry;
      }
  }

  /** Load all journal JSONs from assets */
  public static void register()
  {
    JOURNALS.clear();
    ITEM_TO_ENTRIES.clear();

    System.out.println("[Brushcraft] Loading journals from assets...");

    // Iterate through all loaded mods
    for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
        for (Path root : mod.getRootPaths()) {
            Path journalsDir = root.resolve("assets/brushcraft/research_journals");
            if (!Files.exists(journalsDir)) continue;

            // If this directory can't be listed, the outer catch logs it and moves on to the next
            // root.
            try (DirectoryStream<Path> stream = Files.newDirectoryStream(journalsDir, "*.json")) {
                for (Path file : stream) {
                    String fileName = file.getFileName().toString();
                    System.out.println("[Brushcraft] Found journal: " + fileName + " in mod " + mod.getMetadata().getId());

                    try (InputStream in = Files.newInputStream(file)) {
                        // An empty file parses to null, and a missing categories or entries array
                        // leaves a null list. Either causes an exception that the catch below
                        // logs, skipping only this file.
                        JsonObject json = new Gson().fromJson(new InputStreamReader(in), JsonObject.class);
                        BrushcraftJournal journal = new Gson().fromJson(json, BrushcraftJournal.class);

                        // Assign an ID based on file name
                        String id = fileName.replace(".json", "");
                        // A file name that isn't a valid identifier path makes parse throw, and
                        // the file is skipped.
                        journal.id = Identifier.parse("brushcraft:" + id);

                        // Precompute item -> journal entry mappings
                        List<EntryPointer> pointers = new ArrayList<>();
                        for (Category cat : journal.categories)
                        {
                            for (Entry e : cat.entries)
                            {
                              Identifier itemId = Identifier.parse(e.itemId);
                              // Only items already in the item registry when this runs resolve.
                              // Any other entry is logged and gets no item and no pointer.
                              Optional<Holder.Reference<Item>> holder = BuiltInRegistries.ITEM.get(itemId);

                              if (holder.isEmpty()) {
                                  System.err.println("[Brushcraft] Unknown item: " + e.itemId);
                                  continue;
                              }

                              e.item = holder.get();
                              pointers.add(new EntryPointer(journal.id, e));
                            }
                        }
                        // Pointers are kept only once every entry of the file has parsed.
                        for (EntryPointer pointer : pointers)
                        {
                          ITEM_TO_ENTRIES
                              .computeIfAbsent(pointer.entry.item, k -> new ArrayList<>())
                              .add(pointer);
                        }

                        // A later file with the same name replaces the earlier journal here, while
                        // the earlier file's pointers stay in ITEM_TO_ENTRIES.
                        JOURNALS.put(journal.id, journal);
                        System.out.println("[Brushcraft] Loaded journal: " + journal.id);

                    } catch (Exception ex) {
                        System.err.println("[Brushcraft] Failed to load journal: " + fileName);
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                System.err.println("[Brushcraft] Failed to read journals in mod: " + mod.getMetadata().getId());
                ex.printStackTrace();
            }
        }
    }

    System.out.println("[Brushcraft] Loaded " + JOURNALS.size() + " journals.");
  }
}
