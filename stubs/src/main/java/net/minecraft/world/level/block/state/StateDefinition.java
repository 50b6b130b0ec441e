// Stand-in for Minecraft's StateDefinition: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final List<S> states;
    private StateDefinition(O owner, List<S> states) { this.states = states; }
    public S any() { return states.get(0); }
    public List<S> getPossibleStates() { return states; }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();
        public Builder(O owner) { this.owner = owner; }
        /**
         * Duplicate or badly named properties are accepted here, while Minecraft's builder throws
         * on them.
         */
        public Builder<O, S> add(Property<?>... added) { properties.addAll(List.of(added)); return this; }
        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            List<Map<Property<?>, Comparable<?>>> maps = List.of(new LinkedHashMap<>());
            for (Property<?> p : properties.stream().sorted(Comparator.comparing(Property::getName)).toList()) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> m : maps) for (Comparable<?> v : p.getPossibleValues()) { Map<Property<?>, Comparable<?>> n = new LinkedHashMap<>(m); n.put(p, v); next.add(n); }
                maps = next;
            }
            return new StateDefinition<>(owner, maps.stream().map(m -> factory.apply(owner, m)).toList());
        }
    }
}
