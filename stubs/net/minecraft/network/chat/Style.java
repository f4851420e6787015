// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, boolean underlined, boolean italic, ClickEvent clickEvent) {
  public static final Style EMPTY = new Style(null, false, false, null);

  public Style withColor(ChatFormatting color) { return new Style(color, underlined, italic, clickEvent); }
  public Style withUnderlined(boolean underlined) { return new Style(color, underlined, italic, clickEvent); }
  public Style withClickEvent(ClickEvent clickEvent) { return new Style(color, underlined, italic, clickEvent); }

  Style applyFormat(ChatFormatting format) {
    // Any format but ITALIC becomes the colour here, unlike Minecraft, which sets bold, underline
    // and other flags.
    return format == ChatFormatting.ITALIC ? new Style(color, underlined, true, clickEvent) : withColor(format);
  }
}
