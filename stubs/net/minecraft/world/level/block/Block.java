// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
  protected final StateDefinition<Block, BlockState> stateDefinition;
  private BlockState defaultState;

  public Block(Properties properties) {
    StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
    createBlockStateDefinition(builder);
    stateDefinition = builder.create();
    defaultState = stateDefinition.any();
  }

  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

  protected final void registerDefaultState(BlockState state) { defaultState = state; }

  public final BlockState defaultBlockState() { return defaultState; }

  public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }

  /**
   * Gives null for a block with no item, unlike Minecraft, which gives air.
   */
  @Override
  public Item asItem() { return Item.BY_BLOCK.get(this); }
}
