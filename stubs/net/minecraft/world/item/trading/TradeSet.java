// Stand-in for Minecraft.
package net.minecraft.world.item.trading;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.nbt.*;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/** The trades a villager draws from at one level; its codec only writes, for data generation. */
public record TradeSet(TagKey<VillagerTrade> trades, NumberProvider amount, boolean allowDuplicates, Optional<Identifier> randomSequence) {
  public static final Codec<TradeSet> CODEC = Codec.of(set -> {
    CompoundTag tag = new CompoundTag();
    tag.putString("trades", "#" + set.trades.location());
    tag.put("amount", new NumericTag(set.amount.getFloat()));
    tag.putBoolean("allow_duplicates", set.allowDuplicates);
    set.randomSequence.ifPresent(sequence -> tag.putString("random_sequence", sequence.toString()));
    return tag;
  }, null);
}
