// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/** Every state a block can take: one per combination of its properties' values. */
public class StateDefinition<O, S> {
  private final List<S> states = new ArrayList<>();

  @SuppressWarnings("unchecked")
  private StateDefinition(O owner, List<Property<?>> properties) {
    List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>(List.of(Map.of()));
    for (Property<?> property : properties) {
      combinations = combinations.stream().flatMap(values -> property.getPossibleValues().stream().map(value -> {
        Map<Property<?>, Comparable<?>> extended = new HashMap<>(values);
        extended.put(property, value);
        return extended;
      })).toList();
    }
    combinations.forEach(values -> states.add((S) new BlockState((Block) owner, values)));
  }

  public S any() { return states.getFirst(); }
  public List<S> getPossibleStates() { return states; }

  public static class Builder<O, S> {
    private final O owner;
    private final List<Property<?>> properties = new ArrayList<>();

    public Builder(O owner) { this.owner = owner; }

    public Builder<O, S> add(Property<?>... added) {
      // Duplicates are accepted, unlike Minecraft, which throws when a property name is added
      // twice.
      properties.addAll(List.of(added));
      return this;
    }

    public StateDefinition<O, S> create() { return new StateDefinition<>(owner, properties); }
  }
}
