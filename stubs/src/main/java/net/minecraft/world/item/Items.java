// Stand-in for Minecraft's Items: the vanilla items the mod and its jobs use, and an item for each vanilla block.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new BlockItem(Blocks.f_50016_, new Item.Properties()));
    public static final Item f_151049_ = register("amethyst_shard", new Item(new Item.Properties()));
    public static final Item f_151052_ = register("copper_ingot", new Item(new Item.Properties()));
    public static final Item f_42518_ = register("slime_ball", new Item(new Item.Properties()));
    public static final Item f_42730_ = register("chorus_fruit", new Item(new Item.Properties()));
    public static final Item WOODEN_PICKAXE = register("wooden_pickaxe", new PickaxeItem(Tiers.WOOD, 1, -2.8F, new Item.Properties()));
    public static final Item STONE_PICKAXE = register("stone_pickaxe", new PickaxeItem(Tiers.STONE, 1, -2.8F, new Item.Properties()));
    public static final Item IRON_AXE = register("iron_axe", new AxeItem(Tiers.IRON, 6.0F, -3.1F, new Item.Properties()));

    static {
        // Gives a plain item to each vanilla block not yet mapped, skipping two, where Minecraft
        // declares every block item one by one.
        List<Block> blocks = List.copyOf(ForgeRegistries.BLOCKS.getValues());
        for (Block block : blocks) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
            if (id.m_135827_().equals("minecraft") && !Item.BY_BLOCK.containsKey(block) && block != Blocks.f_49990_ && block != Blocks.f_49991_)
                register(id.m_135815_(), new BlockItem(block, new Item.Properties()));
        }
    }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
