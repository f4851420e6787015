// Stand-in for Minecraft.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.toasts.ToastManager;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
  public Screen screen;
  private final ToastManager toastManager = new ToastManager();

  public void setScreen(Screen screen) { this.screen = screen; }

  public ToastManager toastManager() { return toastManager; }
}
