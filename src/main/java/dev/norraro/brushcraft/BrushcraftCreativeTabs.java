/*
 * Registers the mod's creative tab, first in the top row, with the research workbench as its icon
 * and the workbench and suspicious dirt as its contents.
 */
package dev.norraro.brushcraft;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class BrushcraftCreativeTabs
{
  public static final CreativeModeTab BRUSHCRAFT_TAB = Registry.register(
    BuiltInRegistries.CREATIVE_MODE_TAB,
    Brushcraft.id("main"),
    CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
      .title(Component.translatable("itemGroup.brushcraft.main"))
      .icon(() -> new ItemStack(BrushcraftBlocks.RESEARCH_WORKBENCH))
      .displayItems((params, output) -> {
        output.accept(BrushcraftBlocks.RESEARCH_WORKBENCH);
        output.accept(BrushcraftBlocks.SUSPICIOUS_DIRT);
      })
      .build()
  );
  public static void register()
  {
    // Touching any member forces class initialization, which runs the static registration above;
    // the string itself is discarded.
    BRUSHCRAFT_TAB.toString();
  }
}
