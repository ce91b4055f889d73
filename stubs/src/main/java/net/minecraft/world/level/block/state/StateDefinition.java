// Stand-in for Minecraft's StateDefinition: every combination of a block's property values, one shared state each.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableMap;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final Map<String, Property<?>> properties;
    private final List<S> states;

    @SuppressWarnings("unchecked")
    private StateDefinition(O owner, Map<String, Property<?>> properties) {
        this.properties = properties;
        List<ImmutableMap<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(ImmutableMap.of());
        // Properties stay in the order they were added here, whereas Minecraft sorts them by name.
        for (Property<?> property : properties.values()) {
            List<ImmutableMap<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (ImmutableMap<Property<?>, Comparable<?>> combo : combos)
                for (Comparable<?> value : property.m_6908_())
                    next.add(ImmutableMap.<Property<?>, Comparable<?>>builder().putAll(combo).put(property, value).build());
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, BlockState> byValues = new LinkedHashMap<>();
        for (ImmutableMap<Property<?>, Comparable<?>> combo : combos)
            byValues.put(combo, new BlockState((Block) owner, combo));
        byValues.values().forEach(state -> state.link(byValues));
        this.states = (List<S>) List.copyOf(byValues.values());
    }

    public S m_61090_() {
        return states.get(0);
    }

    public List<S> m_61056_() {
        return states;
    }

    public Property<?> m_61081_(String name) {
        return properties.get(name);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(Property<?>... add) {
            // A duplicate name silently overwrites the earlier property here; Minecraft's builder
            // throws on it.
            for (Property<?> p : add)
                properties.put(p.m_61708_(), p);
            return this;
        }

        public StateDefinition<O, S> create() {
            return new StateDefinition<>(owner, properties);
        }
    }
}
