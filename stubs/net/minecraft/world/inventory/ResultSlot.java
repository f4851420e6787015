// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
  private final Container craftSlots;

  public ResultSlot(Container craftSlots, Container container, int slot, int x, int y) {
    super(container, slot, x, y);
    this.craftSlots = craftSlots;
  }

  @Override
  public void onTake(Player player, ItemStack stack) {
    // Leaves no recipe remainders behind, unlike Minecraft's result slot.
    for (int i = 0; i < craftSlots.getContainerSize(); i++) {
      craftSlots.removeItem(i, 1);
    }
  }
}
