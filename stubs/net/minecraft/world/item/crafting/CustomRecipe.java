// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

public abstract class CustomRecipe implements Recipe<CraftingInput> {
  @Override
  public abstract RecipeSerializer<? extends CustomRecipe> getSerializer();
}
