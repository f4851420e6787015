// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
  private final boolean clientSide;
  private final Random random;
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
  private final List<Entity> entities = new ArrayList<>();
  private long gameTime;

  public Level(boolean clientSide, long seed) {
    this.clientSide = clientSide;
    this.random = new Random(seed);
  }

  public boolean isClientSide() { return clientSide; }
  public long getGameTime() { return gameTime; }
  public Random getRandom() { return random; }
  public List<Entity> getEntities() { return entities; }
  public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

  public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

  /** A block entity stays while its block does, and is made for a new entity block. */
  public boolean setBlock(BlockPos pos, BlockState state, int flags) {
    BlockState old = getBlockState(pos);
    blocks.put(pos, state);
    if (!old.is(state.getBlock())) {
      blockEntities.remove(pos);
    }
    BlockEntity blockEntity = blockEntities.get(pos);
    if (blockEntity != null) {
      blockEntity.setBlockState(state);
    } else if (state.getBlock() instanceof BaseEntityBlock entityBlock) {
      blockEntity = entityBlock.newBlockEntity(pos, state);
      blockEntity.setLevel(this);
      blockEntities.put(pos, blockEntity);
    }
    // Always true and the flags are ignored, unlike Minecraft, which returns false when nothing
    // changes and sends updates by the flags.
    return true;
  }

  public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public void tick() {
    gameTime++;
    for (Map.Entry<BlockPos, BlockEntity> entry : List.copyOf(blockEntities.entrySet())) {
      BlockEntity blockEntity = entry.getValue();
      BlockState state = blockEntity.getBlockState();
      if (blockEntities.get(entry.getKey()) != blockEntity) continue;
      BlockEntityTicker ticker = ((BaseEntityBlock) state.getBlock()).getTicker(this, state, blockEntity.getType());
      if (ticker != null) {
        ticker.tick(this, entry.getKey(), state, blockEntity);
      }
    }
    List.copyOf(entities).forEach(Entity::tick);
  }
}
