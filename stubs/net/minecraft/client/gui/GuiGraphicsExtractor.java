// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
  public final List<Blit> blits = new ArrayList<>();

  public void blitSprite(String pipeline, Identifier sprite, int textureWidth, int textureHeight, int u, int v,
      int x, int y, int width, int height, int color) {
    // Only records the call; pipeline and color are dropped.
    blits.add(new Blit(sprite, textureWidth, textureHeight, u, v, x, y, width, height));
  }

  public record Blit(Identifier sprite, int textureWidth, int textureHeight, int u, int v, int x, int y, int width, int height) {}
}
