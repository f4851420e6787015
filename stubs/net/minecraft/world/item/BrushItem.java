// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BrushItem extends Item {
  public BrushItem(Properties properties) { super(properties); }

  @Override
  public InteractionResult use(Level level, Player player, InteractionHand hand) {
    // Starts on any use; vanilla starts only when aimed at a block.
    player.startUsingItem(hand);
    return InteractionResult.CONSUME;
  }

  @Override
  public int getUseDuration(ItemStack stack, LivingEntity entity) { return 200; }

  /** Vanilla brushes its own brushable blocks here; this world has none. */
  @Override
  public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {}
}
