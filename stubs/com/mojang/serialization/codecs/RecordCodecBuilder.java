// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;

import java.util.function.*;

/** Only JournalData names this, in a codec the mod never runs: it compiles, and refuses to run. */
public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
  public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
    throw new UnsupportedOperationException("record codecs are not part of this stand-in");
  }

  public static final class Instance<O> {
    public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) { return new P2<>(); }
  }

  public static final class P2<O, F1, F2> {
    public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) { return null; }
  }
}
