// Stand-in for Minecraft.
package net.minecraft.nbt;

import com.google.gson.*;

public final class NbtOps {
  public static JsonElement toJson(Tag tag) {
    if (tag instanceof CompoundTag compound) {
      JsonObject json = new JsonObject();
      compound.keySet().forEach(key -> json.add(key, toJson(compound.get(key))));
      return json;
    }
    if (tag instanceof ListTag list) {
      JsonArray json = new JsonArray();
      list.forEach(element -> json.add(toJson(element)));
      return json;
    }
    if (tag instanceof NumericTag number) {
      return number.value() instanceof Byte flag ? new JsonPrimitive(flag != 0) : new JsonPrimitive(number.value());
    }
    return new JsonPrimitive(((StringTag) tag).value());
  }

  private NbtOps() {}
}
