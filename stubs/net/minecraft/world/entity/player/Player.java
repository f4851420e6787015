// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
  private final Inventory inventory = new Inventory(this);
  public AbstractContainerMenu containerMenu;
  public int totalExperience;
  private int containerCounter;

  public Player(Level level) {
    super(level);
    eyeHeight = 1.62;
  }

  public Inventory getInventory() { return inventory; }

  /**
   * Both hand methods ignore the hand and always use the selected slot, unlike Minecraft, which
   * uses the offhand slot for the off hand.
   */
  @Override
  public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(inventory.selected); }

  public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.setItem(inventory.selected, stack); }

  public void giveExperiencePoints(int amount) { totalExperience += amount; }

  public void openMenu(MenuProvider provider) { containerMenu = provider.createMenu(++containerCounter, inventory, this); }

  public void closeContainer() {
    containerMenu.removed(this);
    containerMenu = null;
  }
}
