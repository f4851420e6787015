// Stand-in for Minecraft.
package net.minecraft.world.item.trading;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

/** One data-driven villager trade; its codec only writes, for data generation. */
public record VillagerTrade(ItemStack wants, ItemStack gives, int maxUses, int xp, float priceMultiplier) {
  public static final Codec<VillagerTrade> CODEC = Codec.of(trade -> {
    CompoundTag tag = new CompoundTag();
    tag.put("wants", ItemStack.CODEC.encode(trade.wants));
    tag.put("gives", ItemStack.CODEC.encode(trade.gives));
    tag.putInt("max_uses", trade.maxUses);
    tag.putInt("xp", trade.xp);
    tag.put("price_multiplier", new NumericTag(trade.priceMultiplier));
    return tag;
  }, null);
}
