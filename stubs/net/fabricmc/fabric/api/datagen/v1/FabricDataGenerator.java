// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;

public final class FabricDataGenerator {
  private final FabricPackOutput output;
  private final CompletableFuture<HolderLookup.Provider> registries;
  private final List<DataProvider> providers = new ArrayList<>();

  public FabricDataGenerator(Path outputFolder, HolderLookup.Provider registries) {
    this.output = new FabricPackOutput(outputFolder);
    // An already completed future, so joins never wait; Fabric's completes only once its
    // registries are built.
    this.registries = CompletableFuture.completedFuture(registries);
  }

  public Pack createPack() { return new Pack(); }

  public void run() throws IOException {
    for (DataProvider provider : providers) {
      provider.run();
    }
  }

  public final class Pack {
    public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
      T provider = factory.create(output, registries);
      providers.add(provider);
      return provider;
    }

    public interface RegistryDependentFactory<T extends DataProvider> {
      T create(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries);
    }
  }
}
