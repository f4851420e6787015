// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/** Loot tables here roll without context, so no parameter is kept. */
public class LootParams {
  public static class Builder {
    public Builder(ServerLevel level) {}
    public <T> Builder withParameter(LootContextParams.Key<T> key, T value) { return this; }
    public Builder withLuck(float luck) { return this; }
    /**
     * Ignores the set, unlike Minecraft, which throws on missing required parameters.
     */
    public LootParams create(String paramSet) { return new LootParams(); }
  }
}
