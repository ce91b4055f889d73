// Stand-in for Forge's ForgeRegistry: an ordered map of ids and objects. Reading one loads the vanilla content first.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        if (byId.containsKey(key))
            throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        byId.put(key, value);
        byValue.put(value, key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        ForgeRegistries.bootstrap();
        // A missing key gives null here, where Forge's defaulted registries such as blocks and
        // items give their default entry.
        return byId.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        ForgeRegistries.bootstrap();
        return byValue.get(value);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        ForgeRegistries.bootstrap();
        return byId.containsKey(key);
    }

    @Override
    public Collection<V> getValues() {
        ForgeRegistries.bootstrap();
        return byId.values();
    }

    public Map<ResourceLocation, V> entries() {
        ForgeRegistries.bootstrap();
        return byId;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }
}
