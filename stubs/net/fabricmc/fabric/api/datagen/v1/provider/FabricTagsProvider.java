// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.*;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.*;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.*;

public abstract class FabricTagsProvider<T> implements DataProvider {
  private final FabricPackOutput output;
  private final ResourceKey<? extends Registry<T>> registryKey;
  private final CompletableFuture<HolderLookup.Provider> registries;
  private final Map<TagKey<T>, TagBuilder> builders = new LinkedHashMap<>();

  protected FabricTagsProvider(FabricPackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> registries) {
    this.output = output;
    this.registryKey = registryKey;
    this.registries = registries;
  }

  protected abstract void addTags(HolderLookup.Provider provider);

  protected TagBuilder getOrCreateRawBuilder(TagKey<T> tag) { return builders.computeIfAbsent(tag, key -> new TagBuilder()); }

  @Override
  public void run() throws IOException {
    addTags(registries.join());
    for (Map.Entry<TagKey<T>, TagBuilder> tag : builders.entrySet()) {
      JsonArray values = new JsonArray();
      tag.getValue().entries.forEach(entry -> values.add(entry.id().toString()));
      JsonObject json = new JsonObject();
      json.add("values", values);
      output.writeJson("tags/" + registryKey.identifier().path(), tag.getKey().location(), json);
    }
  }
}
