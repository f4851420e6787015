// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.*;

import java.io.IOException;
import java.nio.file.*;

import net.minecraft.resources.Identifier;

public class FabricPackOutput {
  private final Path outputFolder;

  public FabricPackOutput(Path outputFolder) { this.outputFolder = outputFolder; }

  public void writeJson(String kind, Identifier id, JsonElement json) throws IOException {
    Path file = outputFolder.resolve("data/" + id.namespace() + "/" + kind + "/" + id.path() + ".json");
    Files.createDirectories(file.getParent());
    // Always rewrites the file; Minecraft's cached output skips unchanged ones.
    Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json));
  }
}
