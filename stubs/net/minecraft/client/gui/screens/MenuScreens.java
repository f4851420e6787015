// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public final class MenuScreens {
  private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

  public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
    SCREENS.put(type, constructor);
  }

  /** What the client does when the server opens a menu: build the menu and its screen. */
  @SuppressWarnings("unchecked")
  public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft minecraft, int containerId, Component title) {
    // A type with no registered constructor gives null here and then a NullPointerException,
    // unlike Minecraft, which logs a warning and opens no screen.
    ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
    Inventory inventory = minecraft.player.getInventory();
    T menu = type.create(containerId, inventory);
    minecraft.player.containerMenu = menu;
    minecraft.gui.setScreen(constructor.create(menu, inventory, title));
  }

  public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
    U create(T menu, Inventory inventory, Component title);
  }
}
