// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
  private final String text;
  private final List<Component> siblings = new ArrayList<>();
  private Style style = Style.EMPTY;

  MutableComponent(String text) {
    this.text = text;
  }

  public MutableComponent withStyle(ChatFormatting format) {
    style = style.applyFormat(format);
    return this;
  }

  /**
   * Replaces the whole style here, unlike Minecraft, which merges the given style over the current
   * one.
   */
  public MutableComponent withStyle(Style style) {
    this.style = style;
    return this;
  }

  public MutableComponent append(Component sibling) {
    siblings.add(sibling);
    return this;
  }

  @Override
  public String getString() {
    StringBuilder builder = new StringBuilder(text);
    siblings.forEach(sibling -> builder.append(sibling.getString()));
    return builder.toString();
  }

  @Override
  public Style getStyle() { return style; }

  @Override
  public List<Component> getSiblings() { return siblings; }

  @Override
  public String toString() { return getString(); }
}
