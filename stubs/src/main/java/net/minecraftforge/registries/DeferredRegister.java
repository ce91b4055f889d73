// Stand-in for Forge's DeferredRegister: entries named now, made and registered when the registry's RegisterEvent fires.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String namespace;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ForgeRegistry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String namespace) {
        return new DeferredRegister<>((ForgeRegistry<B>) registry, namespace);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String namespace) {
        return new DeferredRegister<>(ForgeRegistries.byKey(key), namespace);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<T> object = new RegistryObject<>(new ResourceLocation(namespace, name));
        entries.put(object, supplier);
        return (RegistryObject<I>) object;
    }

    /**
     * Forge allows only one event bus per DeferredRegister, while here each call adds another
     * listener.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistry() != registry)
                return;
            entries.forEach((object, supplier) -> {
                T value = supplier.get();
                registry.register(object.getId(), value);
                object.set(value);
            });
        });
    }
}
