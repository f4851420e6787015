// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Only nine items are registered here, while Minecraft's class registers every vanilla item.
 */
public final class Items {
  public static final Item AIR = register("air", new Item(new Item.Properties()));
  public static final Item BOOK = register("book", new Item(new Item.Properties()));
  public static final Item PAPER = register("paper", new Item(new Item.Properties()));
  public static final Item BRUSH = register("brush", new BrushItem(new Item.Properties().stacksTo(1)));
  public static final Item EMERALD = register("emerald", new Item(new Item.Properties()));
  public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
  public static final Item BONE = register("bone", new Item(new Item.Properties()));
  public static final Item BRICK = register("brick", new Item(new Item.Properties()));
  public static final Item FLOWER_POT = register("flower_pot", new Item(new Item.Properties()));

  private static Item register(String name, Item item) {
    return Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath("minecraft", name), item);
  }
}
