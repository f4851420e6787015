/*
 * Makes the research workbench a block backed by a block entity. That entity ticks only on the
 * server, and the block opens a menu over the entity's own slots and progress. Because the menu
 * wraps the entity's inventory and data directly, changes made through the menu's slots land in
 * the block entity itself.
 */
package dev.norraro.brushcraft;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ResearchWorkbenchBlock extends BaseEntityBlock
{
    private static final Component TITLE = Component.translatable("container.brushcraft.research_workbench");

    public ResearchWorkbenchBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state)
    {
        return new ResearchWorkbenchBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type)
    {
        // No ticker is returned on the client, and createTickerHelper yields one only when the
        // given type matches the workbench's block entity type. Research therefore advances only
        // on the server.
        return level.isClientSide() ? null : createTickerHelper(type, BrushcraftBlockEntities.RESEARCH_WORKBENCH_ENTITY_TYPE,
            ResearchWorkbenchBlockEntity::tick);
    }

    /**
     * Using the workbench with an empty hand opens its menu over the block entity's slots and
     * progress. The client opens the matching screen.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit)
    {
        // If the block entity at this position is not a workbench, nothing opens, yet SUCCESS is
        // still returned. The menu receives the entity's live inventory and data access, not
        // copies.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof ResearchWorkbenchBlockEntity workbench) {
            player.openMenu(new SimpleMenuProvider(
                (syncId, playerInventory, menuPlayer) -> new ResearchWorkbenchScreenHandler(
                    syncId, playerInventory, workbench.getInventory(), workbench.getDataAccess()),
                TITLE));
        }
        return InteractionResult.SUCCESS;
    }
}
