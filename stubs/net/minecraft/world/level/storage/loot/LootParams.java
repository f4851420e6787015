// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record LootParams(ServerLevel level, Map<LootContextParams.Key<?>, Object> parameters, float luck, String paramSet) {
  public static class Builder {
    private final ServerLevel level;
    private final Map<LootContextParams.Key<?>, Object> parameters = new HashMap<>();
    private float luck;

    public Builder(ServerLevel level) { this.level = level; }

    public <T> Builder withParameter(LootContextParams.Key<T> key, T value) {
      parameters.put(key, value);
      return this;
    }

    public Builder withLuck(float luck) {
      this.luck = luck;
      return this;
    }

    public LootParams create(String paramSet) { return new LootParams(level, parameters, luck, paramSet); }
  }
}
