// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public final class LootContextParams {
  public static final Key<Vec3> ORIGIN = new Key<>();
  public static final Key<Entity> THIS_ENTITY = new Key<>();
  public static final Key<ItemStack> TOOL = new Key<>();

  public static final class Key<T> {
  }
}
