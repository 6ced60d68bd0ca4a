// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.Function;
import net.minecraft.world.level.block.state.properties.Property;

public record StateDefinition<O, S>(List<Property<?>> getProperties, List<S> getPossibleStates) {
    public S any() { return getPossibleStates.get(0); }

    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        /**
         * Adds without checking names, value counts or duplicates, which Minecraft's builder
         * rejects.
         */
        public Builder<O, S> add(Property<?>... props) {
            properties.addAll(List.of(props));
            return this;
        }

        public StateDefinition<O, S> create(Function<Map<Property<?>, Comparable<?>>, S> factory) {
            List<Map<Property<?>, Comparable<?>>> combos = List.of(Map.of());
            for (Property<?> p : properties) {
                combos = combos.stream().flatMap(c -> p.getPossibleValues().stream().map(v -> {
                    Map<Property<?>, Comparable<?>> m = new HashMap<>(c);
                    m.put(p, v);
                    return m;
                })).toList();
            }
            return new StateDefinition<>(properties, combos.stream().map(factory).toList());
        }
    }
}
