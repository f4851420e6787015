// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class Screen {
  protected final Component title;

  protected Screen(Component title) { this.title = title; }

  public void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {}
}
