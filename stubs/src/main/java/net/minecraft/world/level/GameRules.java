// Stand-in for Minecraft's GameRules: the boolean rules the mod reads.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key<BooleanValue> f_46134_ = new Key<>("doMobSpawning", true);
    private final Map<Key<BooleanValue>, Boolean> values = new HashMap<>();

    public boolean m_46207_(Key<BooleanValue> key) {
        return values.getOrDefault(key, key.defaultValue);
    }

    /**
     * Minecraft has no such setter; its rules change through their value objects.
     */
    public void set(Key<BooleanValue> key, boolean value) {
        values.put(key, value);
    }

    public static class Key<T> {
        private final String id;
        private final boolean defaultValue;

        public Key(String id, boolean defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public static class BooleanValue {
    }
}
