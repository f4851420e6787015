// Stand-in for Minecraft.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(Direction getDirection, BlockPos getBlockPos, boolean miss) implements HitResult {
  @Override public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
