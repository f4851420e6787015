// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
  private ItemStack useItem = ItemStack.EMPTY;
  private int useItemRemaining;

  protected LivingEntity(Level level) { super(level); }

  public abstract ItemStack getItemInHand(InteractionHand hand);

  public float getLuck() { return 0; }

  public void startUsingItem(InteractionHand hand) {
    useItem = getItemInHand(hand);
    useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
  }

  public boolean isUsingItem() { return !useItem.isEmpty(); }

  /** Each tick of use hands the item the ticks left, then counts down; at zero the use ends. */
  @Override
  public void tick() {
    if (isUsingItem()) {
      useItem.getItem().onUseTick(level, this, useItem, useItemRemaining);
      if (--useItemRemaining <= 0) {
        // Reaching zero only clears the item here, unlike Minecraft, where the use completes and
        // the item's finishUsingItem runs.
        useItem = ItemStack.EMPTY;
      }
    }
  }
}
