// Stand-in for Forge's ForgeRegistries: the registries the mod fills, in the order Forge fires them.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    private static final Map<ResourceLocation, ForgeRegistry<?>> BY_NAME = new LinkedHashMap<>();
    /**
     * Only these five registries exist here; Forge defines many more.
     */
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = create("sound_event");
    public static final IForgeRegistry<Block> BLOCKS = create("block");
    public static final IForgeRegistry<Item> ITEMS = create("item");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create("block_entity_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = create("menu");
    private static boolean bootstrapped;

    private static <V> ForgeRegistry<V> create(String name) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(new ResourceLocation(name));
        BY_NAME.put(registry.getRegistryName(), registry);
        return registry;
    }

    /** The registry behind a vanilla registry key, such as the creative tabs; made on first use. */
    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) {
        ForgeRegistry<?> registry = BY_NAME.get(key.m_135782_());
        return registry != null ? (ForgeRegistry<V>) registry : create(key.m_135782_().m_135815_());
    }

    /** Every registry, in Forge's registration order. */
    public static List<ForgeRegistry<?>> all() {
        byKey(net.minecraft.core.registries.Registries.f_279569_);
        return List.copyOf(BY_NAME.values());
    }

    /** Loads the vanilla sounds, blocks, items and block entity types once, as the game's bootstrap does. */
    static void bootstrap() {
        if (bootstrapped)
            return;
        bootstrapped = true;
        for (String name : new String[]{"net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.block.Blocks",
                "net.minecraft.world.item.Items", "net.minecraft.world.level.block.entity.BarrelBlockEntity"}) {
            try {
                Class.forName(name, true, ForgeRegistries.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
