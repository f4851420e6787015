// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

import net.minecraft.nbt.*;

/** Turns a value into an NBT tag and back. */
public interface Codec<A> {
  Codec<Integer> INT = of(NumericTag::new, tag -> ((NumericTag) tag).value().intValue());
  Codec<Long> LONG = of(NumericTag::new, tag -> ((NumericTag) tag).value().longValue());
  Codec<String> STRING = of(StringTag::valueOf, tag -> ((StringTag) tag).value());

  Tag encode(A value);

  A decode(Tag tag);

  static <A> Codec<A> of(Function<A, Tag> encoder, Function<Tag, A> decoder) {
    return new Codec<>() {
      public Tag encode(A value) { return encoder.apply(value); }
      public A decode(Tag tag) { return decoder.apply(tag); }
    };
  }

  /** Only JournalData's codec names these two, and the mod never runs it. */
  default MapCodec<A> fieldOf(String name) { return null; }

  /**
   * Both return null here, where DataFixerUpper returns a field codec and a list codec.
   */
  default Codec<List<A>> listOf() { return null; }
}
