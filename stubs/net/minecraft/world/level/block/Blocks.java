// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Only two blocks are registered, both plain Blocks, while Minecraft's air is an AirBlock.
 */
public final class Blocks {
  public static final Block AIR = register("air");
  public static final Block DIRT = register("dirt");

  private static Block register(String name) {
    return Registry.register(BuiltInRegistries.BLOCK, Identifier.fromNamespaceAndPath("minecraft", name), new Block(BlockBehaviour.Properties.of()));
  }
}
