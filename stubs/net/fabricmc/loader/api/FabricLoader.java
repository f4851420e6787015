// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.util.Collection;

import net.fabricmc.loader.impl.StandInLoader;

public interface FabricLoader {
  static FabricLoader getInstance() { return StandInLoader.INSTANCE; }

  Collection<ModContainer> getAllMods();
}
