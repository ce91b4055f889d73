// Stand-in for Minecraft's LootParams: what a loot table is given (the stand-in evaluates no loot tables).
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootParams {
    public interface DynamicDrop {
        void add(Consumer<ItemStack> output);
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        public final Map<ResourceLocation, DynamicDrop> dynamicDrops = new LinkedHashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        @SuppressWarnings("unchecked")
        public <T> T m_287159_(LootContextParam<T> param) {
            // A missing parameter gives null here; Minecraft throws NoSuchElementException.
            return (T) params.get(param);
        }

        public Builder m_287145_(ResourceLocation name, DynamicDrop drop) {
            // A repeated name replaces the earlier drop here; Minecraft throws instead.
            dynamicDrops.put(name, drop);
            return this;
        }
    }
}
