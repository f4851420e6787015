/*
 * Turns suspicious dirt into a block with a DUSTED state property starting at 0 and a block entity
 * that carries the brushing. On the server its ticker hands each tick to the entity's checkReset.
 * The example drives brushing until the block turns into plain dirt.
 */
package dev.norraro.brushcraft;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Dirt with something buried in it. Brushing is handled by its block entity; the DUSTED state shows
 * how far it has got.
 */
public class SuspiciousDirtBlock extends BaseEntityBlock
{
    public SuspiciousDirtBlock(Properties properties)
    {
        super(properties);
        // Every state of this block carries DUSTED, so the default has to set it. A fresh block
        // starts at 0.
        registerDefaultState(stateDefinition.any().setValue(BlockStateProperties.DUSTED, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.add(BlockStateProperties.DUSTED);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state)
    {
        return new SuspiciousDirtBlockEntity(pos, state);
    }

    /**
     * On the server each tick lets brushing that was left off decay.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type)
    {
        // The ServerLevel cast holds because this ticker is returned only when the level is not
        // client-side.
        return level.isClientSide() ? null : createTickerHelper(type, BrushcraftBlockEntities.SUSPICIOUS_DIRT_ENTITY_TYPE,
            (tickLevel, pos, tickState, dirt) -> dirt.checkReset((ServerLevel) tickLevel));
    }
}
