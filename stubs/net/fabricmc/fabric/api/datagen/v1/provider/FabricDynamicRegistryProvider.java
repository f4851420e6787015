// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.*;
import com.mojang.serialization.Codec;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataProvider;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.trading.*;

public abstract class FabricDynamicRegistryProvider implements DataProvider {
  /**
   * Only these two registries have a codec here; Fabric API writes any dynamic registry it is
   * given.
   */
  private static final Map<ResourceKey<?>, Codec<?>> CODECS = Map.of(
    Registries.VILLAGER_TRADE, VillagerTrade.CODEC,
    Registries.TRADE_SET, TradeSet.CODEC);
  private final FabricPackOutput output;
  private final CompletableFuture<HolderLookup.Provider> registries;

  public FabricDynamicRegistryProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
    this.output = output;
    this.registries = registries;
  }

  protected abstract void configure(HolderLookup.Provider registries, Entries entries);

  @Override
  public void run() throws IOException {
    Entries entries = new Entries();
    configure(registries.join(), entries);
    for (Registry<?> lookup : entries.lookups) {
      write(lookup);
    }
  }

  @SuppressWarnings("unchecked")
  private <T> void write(Registry<T> lookup) throws IOException {
    Codec<T> codec = (Codec<T>) CODECS.get(lookup.key());
    for (Holder.Reference<T> entry : lookup.listElements().toList()) {
      output.writeJson(lookup.key().identifier().path(), entry.key().identifier(), toJson(codec.encode(entry.value())));
    }
  }

  private static JsonElement toJson(Tag tag) {
    if (tag instanceof CompoundTag compound) {
      JsonObject json = new JsonObject();
      compound.keySet().forEach(key -> json.add(key, toJson(compound.get(key))));
      return json;
    }
    if (tag instanceof ListTag list) {
      JsonArray json = new JsonArray();
      list.forEach(element -> json.add(toJson(element)));
      return json;
    }
    if (tag instanceof NumericTag number) {
      // Any byte tag becomes a JSON boolean, as entries pass through NBT here; Fabric API encodes
      // straight to JSON.
      return number.value() instanceof Byte flag ? new JsonPrimitive(flag != 0) : new JsonPrimitive(number.value());
    }
    return new JsonPrimitive(((StringTag) tag).value());
  }

  public static final class Entries {
    private final List<Registry<?>> lookups = new ArrayList<>();

    public void addAll(Registry<?> lookup) { lookups.add(lookup); }
  }
}
