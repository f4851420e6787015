// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
  protected final T menu;
  protected int imageWidth = 176;
  protected int imageHeight = 166;
  /**
   * These stay 0 in this stub, unlike Minecraft, where init centres the image and sets leftPos to
   * (width - imageWidth) / 2.
   */
  protected int leftPos;
  protected int topPos;

  protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
    super(title);
    this.menu = menu;
  }

  public T getMenu() { return menu; }
}
