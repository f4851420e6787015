/*
 * Creates and registers the block entity types for the suspicious dirt and research workbench
 * blocks. The public static fields hold the registered types and stay null until register() runs.
 */
package dev.norraro.brushcraft;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BrushcraftBlockEntities
{
    public static BlockEntityType<SuspiciousDirtBlockEntity> SUSPICIOUS_DIRT_ENTITY_TYPE;
    public static BlockEntityType<ResearchWorkbenchBlockEntity> RESEARCH_WORKBENCH_ENTITY_TYPE;

    public static void register()
    {
      // Each type is valid only for the block in its array, and BrushcraftBlocks fields are read
      // at this point. The id reuses the block's path; the menu type also uses research_workbench,
      // but it sits in a different registry, so the two don't clash.
      SUSPICIOUS_DIRT_ENTITY_TYPE = Registry.register(
        BuiltInRegistries.BLOCK_ENTITY_TYPE,
        Brushcraft.id("suspicious_dirt"),
        FabricBlockEntityTypeBuilder.create(SuspiciousDirtBlockEntity::new, new Block[]{BrushcraftBlocks.SUSPICIOUS_DIRT}).build()
      );

      RESEARCH_WORKBENCH_ENTITY_TYPE = Registry.register(
        BuiltInRegistries.BLOCK_ENTITY_TYPE,
        Brushcraft.id("research_workbench"),
        FabricBlockEntityTypeBuilder.create(ResearchWorkbenchBlockEntity::new, new Block[]{BrushcraftBlocks.RESEARCH_WORKBENCH}).build()
      );

      System.out.println("Brushcraft BlockEntities registered correctly!");
    }
}
