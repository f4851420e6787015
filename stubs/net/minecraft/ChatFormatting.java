// Stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting {
  GOLD, BLUE, DARK_GREEN, DARK_GRAY, GRAY, ITALIC
}
