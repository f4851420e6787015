// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
  public final Container container;
  private final int slot;

  public Slot(Container container, int slot, int x, int y) {
    this.container = container;
    this.slot = slot;
  }

  public ItemStack getItem() { return container.getItem(slot); }
  public boolean hasItem() { return !getItem().isEmpty(); }
  public void setChanged() { container.setChanged(); }

  public void set(ItemStack stack) {
    container.setItem(slot, stack);
    setChanged();
  }

  public void onTake(Player player, ItemStack stack) { setChanged(); }

  /** What a click that picks up this slot's items does. */
  public ItemStack safeTake(int amount, Player player) {
    // No mayPickup check here, unlike Minecraft's safeTake, which can refuse the take.
    ItemStack taken = container.removeItem(slot, amount);
    if (!taken.isEmpty()) onTake(player, taken);
    return taken;
  }
}
