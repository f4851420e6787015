// Stand-in for Minecraft.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
  int getContainerSize();

  ItemStack getItem(int slot);

  void setItem(int slot, ItemStack stack);

  ItemStack removeItem(int slot, int amount);

  default void setChanged() {}

  /**
   * Always true by default here, while Minecraft makes each container implement stillValid.
   */
  default boolean stillValid(Player player) { return true; }

  default void startOpen(Player player) {}

  default void stopOpen(Player player) {}
}
