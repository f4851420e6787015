/*
 * Registers the mod's two blocks, suspicious dirt and the research workbench, each together with a
 * block item under the same id. The static fields run the registrations as the class initializes,
 * in declaration order, so suspicious dirt is registered before the workbench. `register()` only
 * triggers that initialization, and the start test checks the resulting order.
 */
package dev.norraro.brushcraft;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BrushcraftBlocks
{
    /**
     * Each factory receives the registry key, so the block's properties carry the same id it is
     * registered under.
     */
    public static final Block SUSPICIOUS_DIRT = registerBlock(
      "suspicious_dirt",
      (blockKey) -> new SuspiciousDirtBlock(BlockBehaviour.Properties.of().setId(blockKey))
    );

    public static final Block RESEARCH_WORKBENCH = registerBlock(
      "research_workbench",
      (blockKey) -> new ResearchWorkbenchBlock(BlockBehaviour.Properties.of().setId(blockKey))
    );

    /**
     * Registers the block and a block item under the same id, so the block can be held, placed and
     * shown in the creative tab.
     */
    private static Block registerBlock(String name, Function<ResourceKey<Block>, Block> factory)
    {
        Identifier id = Brushcraft.id(name);
        ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id);
        // The block is registered before its item, because the item wraps the registered block.
        Block block = Registry.register(BuiltInRegistries.BLOCK, blockKey, factory.apply(blockKey));

        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);
        Registry.register(BuiltInRegistries.ITEM, itemKey, new BlockItem(block, new Item.Properties().setId(itemKey)));
        return block;
    }

    public static void register()
    {
        // These calls only force static initialization.
        SUSPICIOUS_DIRT.toString();
        RESEARCH_WORKBENCH.toString();
    }
}
