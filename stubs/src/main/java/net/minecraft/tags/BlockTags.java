// Stand-in for Minecraft's BlockTags (with Forge's create): block tags by id.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    private static final Map<ResourceLocation, TagKey<Block>> TAGS = new HashMap<>();

    public static TagKey<Block> create(ResourceLocation location) {
        return TAGS.computeIfAbsent(location, TagKey::new);
    }
}
