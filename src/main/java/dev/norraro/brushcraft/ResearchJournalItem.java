/*
 * Makes the research journal item open its book screen when used, on the client only.
 */
package dev.norraro.brushcraft;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * A research journal. Using it on the client opens the journal in hand as a book.
 */
public class ResearchJournalItem extends Item
{
    public ResearchJournalItem(Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand)
    {
        if (level.isClientSide()) {
            BrushcraftClientProxy.openJournalScreen(player.getItemInHand(hand));
        }
        // SUCCESS is returned on both sides, although only the client acts, so the use counts as
        // handled everywhere.
        return InteractionResult.SUCCESS;
    }
}
