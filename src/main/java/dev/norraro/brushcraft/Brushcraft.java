/*
 * Mod entry point: on startup it runs each registration step in a fixed order with a log line
 * before and after, and id() builds identifiers in the brushcraft namespace for the rest of the
 * mod.
 */
package dev.norraro.brushcraft;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Brushcraft implements ModInitializer
{
  public static final String MOD_ID = "brushcraft";
  public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
  
  @Override
  public void onInitialize() 
  {
    LOGGER.info("Initializing Brushcraft...");
    BrushcraftJournal.register();
    BrushcraftVillagers.register();
    // The block entity types and the creative tab read BrushcraftBlocks fields, so their
    // registration comes after this call.
    BrushcraftBlocks.register();
    BrushcraftItems.register();
    BrushcraftBlockEntities.register();
    BrushcraftScreenHandlers.register();
    BrushcraftStructures.registerVillageInjections();
    BrushcraftCreativeTabs.register();
    LOGGER.info("Brushcraft initialized successfully!");
	}

	/**
	 * For example, id("research_page") yields brushcraft:research_page.
	 */
	public static Identifier id(String path)
  {
    return Identifier.fromNamespaceAndPath(MOD_ID, path);
  }
}
