// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
  String getString();

  Style getStyle();

  List<Component> getSiblings();

  static MutableComponent literal(String text) { return new MutableComponent(text); }

  /** Without a client language loaded, a translatable component's text is its key. */
  static MutableComponent translatable(String key) { return new MutableComponent(key); }
}
