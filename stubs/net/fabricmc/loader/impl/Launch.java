// Stand-in for Fabric Loader.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.nio.file.Path;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class Launch {
  private static boolean launched;

  /** The vanilla blocks and items, then every main entrypoint, then every client entrypoint; once per run. */
  public static synchronized void launch() {
    if (launched) return;
    launched = true;
    Blocks.AIR.toString();
    Items.AIR.toString();
    StandInLoader.INSTANCE.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    // Client entrypoints run here even beside a server world; Fabric Loader runs them only in a
    // client environment.
    StandInLoader.INSTANCE.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
  }

  public static void runDatagen(Path outputFolder) throws IOException {
    launch();
    for (DataGeneratorEntrypoint entrypoint : StandInLoader.INSTANCE.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
      RegistrySetBuilder registries = new RegistrySetBuilder();
      entrypoint.buildRegistry(registries);
      FabricDataGenerator generator = new FabricDataGenerator(outputFolder, registries.build());
      entrypoint.onInitializeDataGenerator(generator);
      generator.run();
    }
  }

  public static void main(String[] args) throws IOException {
    Path output = Path.of(System.getProperty("fabric-api.datagen.output-dir", "datagen"));
    runDatagen(output);
    System.out.println("Data generated into " + output.toAbsolutePath());
  }
}
