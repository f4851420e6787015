// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
  public <T extends Comparable<T>> BlockState setValue(Property<T> property, T value) {
    if (!values.containsKey(property)) {
      throw new IllegalArgumentException("Cannot set property " + property + " on " + getBlock);
    }
    Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
    changed.put(property, value);
    return new BlockState(getBlock, changed);
  }

  /**
   * A property the block lacks gives null here, unlike Minecraft, which throws.
   */
  @SuppressWarnings("unchecked")
  public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }

  public boolean is(Block block) { return getBlock == block; }

  public boolean isAir() { return getBlock == Blocks.AIR; }

  public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
    return getBlock.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
  }
}
