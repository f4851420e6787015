// Stand-in for Minecraft.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
  private final Direction direction;
  private final BlockPos blockPos;
  private final boolean miss;

  public BlockHitResult(Direction direction, BlockPos blockPos) { this(direction, blockPos, false); }

  private BlockHitResult(Direction direction, BlockPos blockPos, boolean miss) {
    this.direction = direction;
    this.blockPos = blockPos;
    this.miss = miss;
  }

  public static BlockHitResult miss(Direction direction, BlockPos blockPos) {
    return new BlockHitResult(direction, blockPos, true);
  }

  public Direction getDirection() { return direction; }
  public BlockPos getBlockPos() { return blockPos; }

  @Override
  public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
