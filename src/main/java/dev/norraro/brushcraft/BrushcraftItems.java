/*
 * Registers the mod's two items and two special recipe serializers in static initializers;
 * register() only touches each field so that the class is initialized during mod startup. Items go
 * through registerItem, which creates the registry key first so the item's properties and its
 * registry entry share one id.
 */
package dev.norraro.brushcraft;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class BrushcraftItems
{
    /**
     * Research pages don't stack and start with an empty lore component.
     */
    public static final Item RESEARCH_PAGE = registerItem(
      "research_page",
      (itemKey) ->
         new ResearchPageItem(
          new Item.Properties()
            .stacksTo(1)
            .setId(itemKey)
            .component(DataComponents.LORE, ItemLore.EMPTY)
      )
    );

    public static final Item RESEARCH_JOURNAL = registerItem(
      "research_journal",
      (itemKey) ->
         new ResearchJournalItem(
          new Item.Properties()
            .stacksTo(1)
            .setId(itemKey)
        )
    );

    /**
     * Item.Properties.setId needs the key while the factory builds the item, so the key is made
     * first. Registering under that same key keeps both ids equal: name research_page gives
     * brushcraft:research_page.
     */
    private static Item registerItem(String name, Function<ResourceKey<Item>, Item> factory)
    {
        Identifier id = Brushcraft.id(name);
        ResourceKey<Item> itemKey = ResourceKey.create(
          Registries.ITEM,
          id
        );
        Item item = factory.apply(itemKey);
        return Registry.register(BuiltInRegistries.ITEM, itemKey, item);
    }

    public static void register()
    {
        RESEARCH_PAGE.toString();
        RESEARCH_JOURNAL.toString();

        // The serializers are declared below this method, but Java initializes static fields in
        // textual order when the class first loads, so they are already registered when these
        // lines run. Both use unit codecs because the recipes carry no data.
        RESEARCH_JOURNAL_RECIPE_SERIALIZER.toString();
        ADD_RESEARCH_TO_JOURNAL_SERIALIZER.toString();
    }

    // For journals.    
    public static final RecipeSerializer<ResearchJournalRecipe> RESEARCH_JOURNAL_RECIPE_SERIALIZER = 
      Registry.register(
        BuiltInRegistries.RECIPE_SERIALIZER, 
        Brushcraft.id("crafting_special_research_journal"), 
        new RecipeSerializer<>(
          MapCodec.unit(ResearchJournalRecipe::new),
          StreamCodec.unit(new ResearchJournalRecipe())
        )
      );

    // For adding research page to journal.
    public static final RecipeSerializer<JournalAddResearchRecipe> ADD_RESEARCH_TO_JOURNAL_SERIALIZER = 
      Registry.register(
        BuiltInRegistries.RECIPE_SERIALIZER, 
        Brushcraft.id("crafting_special_add_research_to_journal"), 
        new RecipeSerializer<>(
          MapCodec.unit(JournalAddResearchRecipe::new),
          StreamCodec.unit(new JournalAddResearchRecipe())
        )
      );
}
