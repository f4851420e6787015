// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.fabricmc.loader.api.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

public class RecipeManager {
  private final Map<Identifier, Recipe<?>> recipes = new LinkedHashMap<>();

  public RecipeManager() {
    for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
      for (Path root : mod.getRootPaths()) {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) continue;
        try (Stream<Path> files = Files.walk(data)) {
          // Only files directly in a recipe folder load, unlike Minecraft, which also reads its
          // subfolders.
          files.filter(file -> file.getParent().getFileName().toString().equals("recipe") && file.toString().endsWith(".json"))
            .forEach(file -> load(data.relativize(file).getName(0).toString(), file));
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }
    }
  }

  private void load(String namespace, Path file) {
    try {
      JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
      RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(json.get("type").getAsString()));
      String name = file.getFileName().toString().replace(".json", "");
      recipes.put(Identifier.fromNamespaceAndPath(namespace, name), serializer.codec().decode(json));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @SuppressWarnings("unchecked")
  public <I> Optional<Recipe<I>> getRecipeFor(I input, Level level) {
    // Checks every recipe of any type in load order, unlike Minecraft, which looks up recipes of
    // one given type.
    return recipes.values().stream().map(recipe -> (Recipe<I>) recipe).filter(recipe -> recipe.matches(input, level)).findFirst();
  }
}
