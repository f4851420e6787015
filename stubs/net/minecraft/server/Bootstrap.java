// Stand-in for Minecraft.
package net.minecraft.server;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
  public static void bootStrap() {
    Blocks.AIR.toString();
    Items.AIR.toString();
  }
}
