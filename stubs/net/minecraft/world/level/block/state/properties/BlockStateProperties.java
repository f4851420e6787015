// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
  public static final IntegerProperty DUSTED = IntegerProperty.create("dusted", 0, 3);
}
