// Stand-in for Minecraft.
package net.minecraft.client.gui.components.toasts;

import java.util.*;

public class ToastManager {
  public final List<SystemToast> toasts = new ArrayList<>();

  /**
   * Stores toasts, shows none.
   */
  public void addToast(SystemToast toast) { toasts.add(toast); }
}
