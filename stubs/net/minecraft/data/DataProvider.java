// Stand-in for Minecraft.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
  void run() throws IOException;

  /**
   * A default here, while Minecraft leaves getName abstract for each provider.
   */
  default String getName() { return getClass().getSimpleName(); }
}
