// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
  public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
  final int maxStackSize;
  final Map<DataComponentType<?>, Object> components;

  public Item(Properties properties) {
    this.maxStackSize = properties.maxStackSize;
    this.components = properties.components;
  }

  @Override
  public Item asItem() { return this; }

  public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

  public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }

  public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {}

  public static class Properties {
    private int maxStackSize = 64;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public Properties stacksTo(int maxStackSize) {
      this.maxStackSize = maxStackSize;
      return this;
    }

    /**
     * Ignores the key, unlike Minecraft, where building an item without its id set fails.
     */
    public Properties setId(ResourceKey<Item> key) { return this; }

    public <T> Properties component(DataComponentType<T> type, T value) {
      components.put(type, value);
      return this;
    }
  }
}
