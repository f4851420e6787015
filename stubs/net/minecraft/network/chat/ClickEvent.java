// Stand-in for Minecraft.
package net.minecraft.network.chat;

public interface ClickEvent {
  record ChangePage(int page) implements ClickEvent {
  }
}
