// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
  private final List<S> states;

  @SuppressWarnings("unchecked")
  private StateDefinition(O owner, List<Property<?>> properties) {
    List<Map<Property<?>, Comparable<?>>> combinations = List.of(Map.of());
    for (Property<?> property : properties) {
      List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
      for (Map<Property<?>, Comparable<?>> values : combinations) {
        for (Comparable<?> value : property.getPossibleValues()) {
          Map<Property<?>, Comparable<?>> extended = new HashMap<>(values);
          extended.put(property, value);
          next.add(extended);
        }
      }
      combinations = next;
    }
    states = combinations.stream().map(values -> (S) new BlockState((Block) owner, values)).toList();
  }

  public S any() { return states.getFirst(); }

  public List<S> getPossibleStates() { return states; }

  public static class Builder<O, S> {
    private final O owner;
    private final List<Property<?>> properties = new ArrayList<>();

    public Builder(O owner) { this.owner = owner; }

    public Builder<O, S> add(Property<?>... added) {
      properties.addAll(List.of(added));
      return this;
    }

    public StateDefinition<O, S> create() { return new StateDefinition<>(owner, properties); }
  }
}
