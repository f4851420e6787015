// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

public interface ModContainer {
  ModMetadata getMetadata();

  List<Path> getRootPaths();
}
