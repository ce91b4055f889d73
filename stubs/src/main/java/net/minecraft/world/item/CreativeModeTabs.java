// Stand-in for Minecraft's CreativeModeTabs: the vanilla tab keys.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256788_ = key("building_blocks");
    public static final ResourceKey<CreativeModeTab> COLORED_BLOCKS = key("colored_blocks");
    public static final ResourceKey<CreativeModeTab> NATURAL_BLOCKS = key("natural_blocks");
    public static final ResourceKey<CreativeModeTab> f_256791_ = key("functional_blocks");
    public static final ResourceKey<CreativeModeTab> f_257028_ = key("redstone_blocks");
    public static final ResourceKey<CreativeModeTab> f_256869_ = key("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> f_256797_ = key("combat");
    public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = key("food_and_drinks");
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients");
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = key("spawn_eggs");
    /**
     * ALL holds ten keys; Minecraft also has search, saved-hotbar, operator and survival-inventory
     * tabs.
     */
    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(f_256788_, COLORED_BLOCKS, NATURAL_BLOCKS, f_256791_, f_257028_,
            f_256869_, f_256797_, FOOD_AND_DRINKS, f_256968_, SPAWN_EGGS);

    private static ResourceKey<CreativeModeTab> key(String id) {
        return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(id));
    }
}
