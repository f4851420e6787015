// Stand-in for Minecraft.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
  public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::save, ItemStack::parse);
  private final Item item;
  private int count;
  private final Map<DataComponentType<?>, Object> components = new HashMap<>();

  public ItemStack(ItemLike item) { this(item, 1); }

  public ItemStack(ItemLike item, int count) {
    this.item = item == null ? null : item.asItem();
    this.count = count;
  }

  public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
  public Item getItem() { return isEmpty() ? Items.AIR : item; }
  public int getCount() { return isEmpty() ? 0 : count; }
  public int getMaxStackSize() { return getItem().maxStackSize; }
  public boolean is(Item other) { return getItem() == other; }
  public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
  public void grow(int amount) { count += amount; }
  public void shrink(int amount) { count -= amount; }
  public ItemStack copy() { return copyWithCount(count); }

  @SuppressWarnings("unchecked")
  public <T> T get(DataComponentType<T> type) {
    return (T) (components.containsKey(type) ? components.get(type) : getItem().components.get(type));
  }

  public ItemStack copyWithCount(int newCount) {
    if (isEmpty()) return EMPTY;
    ItemStack copy = new ItemStack(item, newCount);
    copy.components.putAll(components);
    return copy;
  }

  public ItemStack split(int amount) {
    int taken = Math.min(amount, getCount());
    ItemStack part = copyWithCount(taken);
    shrink(taken);
    return part;
  }

  public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
    return first.getItem() == second.getItem() && first.components.equals(second.components);
  }

  @Override
  public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }

  /** Saves the item, count and custom data; lore is display only and is not kept. */
  private static Tag save(ItemStack stack) {
    CompoundTag tag = new CompoundTag();
    tag.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
    tag.putInt("count", stack.getCount());
    if (stack.components.get(DataComponents.CUSTOM_DATA) instanceof CustomData data) tag.put("custom_data", data.copyTag());
    return tag;
  }

  private static ItemStack parse(Tag tag) {
    CompoundTag saved = (CompoundTag) tag;
    ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(saved.getString("id").orElseThrow())), saved.getInt("count").orElse(1));
    saved.getCompound("custom_data").ifPresent(data -> stack.set(DataComponents.CUSTOM_DATA, CustomData.of(data)));
    return stack;
  }
}
