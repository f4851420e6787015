// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.*;

/** Decodes a value from the fields of a JSON object, such as a recipe file. */
public interface MapCodec<A> {
  A decode(JsonObject json);

  static <A> MapCodec<A> unit(Supplier<A> value) { return json -> value.get(); }

  default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
}
