// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public record CreativeModeTab(Component getDisplayName, Supplier<ItemStack> icon, DisplayItemsGenerator displayItems) {
  /**
   * Row and column are ignored, unlike Minecraft, which places the tab by them.
   */
  public static Builder builder(Row row, int column) { return new Builder(); }

  public ItemStack getIconItem() { return icon.get(); }

  public List<ItemStack> getDisplayItems() {
    List<ItemStack> items = new ArrayList<>();
    displayItems.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
    return items;
  }

  public enum Row { TOP }

  public record ItemDisplayParameters() {}

  public interface Output { void accept(ItemLike item); }

  public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

  public static class Builder {
    private Component title;
    private Supplier<ItemStack> icon;
    private DisplayItemsGenerator displayItems;

    public Builder title(Component title) { this.title = title; return this; }
    public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
    public Builder displayItems(DisplayItemsGenerator displayItems) { this.displayItems = displayItems; return this; }
    public CreativeModeTab build() { return new CreativeModeTab(title, icon, displayItems); }
  }
}
