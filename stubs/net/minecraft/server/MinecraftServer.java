// Stand-in for Minecraft.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
  /**
   * Only the template pool registry exists, so lookupOrThrow on any other key throws, unlike a
   * real server, which holds all of them.
   */
  private final RegistryAccess registryAccess = new RegistryAccess(new Registry<>(Registries.TEMPLATE_POOL));
  private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
  private final RecipeManager recipeManager = new RecipeManager();
  private final ServerLevel overworld = new ServerLevel(this, 0);

  public RegistryAccess registryAccess() { return registryAccess; }
  public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }
  public RecipeManager getRecipeManager() { return recipeManager; }
  public ServerLevel overworld() { return overworld; }

  public void start() { ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this); }
}
