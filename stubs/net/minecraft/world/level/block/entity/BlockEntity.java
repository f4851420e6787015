// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

public abstract class BlockEntity {
  private final BlockEntityType<?> type;
  protected final BlockPos worldPosition;
  private BlockState blockState;
  protected Level level;

  public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    if (!type.validBlocks().contains(state.getBlock())) {
      throw new IllegalStateException("Invalid block entity state " + state + " at " + pos);
    }
    this.type = type;
    this.worldPosition = pos;
    this.blockState = state;
  }

  public BlockEntityType<?> getType() { return type; }
  public BlockState getBlockState() { return blockState; }
  public void setBlockState(BlockState state) { blockState = state; }
  public void setLevel(Level level) { this.level = level; }

  /**
   * Does nothing here, unlike Minecraft, which marks the chunk for saving.
   */
  public void setChanged() {}

  protected void loadAdditional(ValueInput input) {}

  protected void saveAdditional(ValueOutput output) {}

  public final CompoundTag saveWithoutMetadata() {
    CompoundTag tag = new CompoundTag();
    saveAdditional(new ValueOutput(tag));
    return tag;
  }

  public final void loadWithComponents(CompoundTag tag) { loadAdditional(new ValueInput(tag)); }
}
