// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
  public final List<Slot> slots = new ArrayList<>();
  private final List<ContainerData> dataSlots = new ArrayList<>();
  private final MenuType<?> menuType;
  public final int containerId;

  protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
    this.menuType = menuType;
    this.containerId = containerId;
  }

  public MenuType<?> getType() { return menuType; }

  protected Slot addSlot(Slot slot) {
    slots.add(slot);
    return slot;
  }

  protected void addDataSlots(ContainerData data) { dataSlots.add(data); }

  /** What a client does with a data slot update from the server. */
  public void setData(int id, int value) {
    for (ContainerData data : dataSlots) {
      if (id < data.getCount()) {
        data.set(id, value);
        return;
      }
      id -= data.getCount();
    }
  }

  public abstract ItemStack quickMoveStack(Player player, int index);

  public abstract boolean stillValid(Player player);

  public void removed(Player player) {}

  /** Merges into matching stacks first, then fills empty slots, in [start, end). */
  protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
    boolean moved = false;
    for (int pass = 0; pass < 2; pass++) {
      for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
        Slot slot = slots.get(reverse ? end - 1 - n : start + n);
        ItemStack there = slot.getItem();
        if (pass == 0 && !there.isEmpty() && ItemStack.isSameItemSameComponents(stack, there)) {
          int added = Math.min(stack.getCount(), stack.getMaxStackSize() - there.getCount());
          if (added > 0) {
            there.grow(added);
            stack.shrink(added);
            slot.setChanged();
            moved = true;
          }
        } else if (pass == 1 && there.isEmpty()) {
          // Places the whole rest with no mayPlace or slot limit check, unlike Minecraft, which
          // skips slots that refuse the item.
          slot.set(stack.split(stack.getCount()));
          moved = true;
        }
      }
    }
    return moved;
  }
}
