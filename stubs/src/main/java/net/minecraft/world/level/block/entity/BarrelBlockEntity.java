// Stand-in for Minecraft's BarrelBlockEntity: a vanilla 27-slot inventory.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BarrelBlockEntity extends RandomizableContainerBlockEntity {
    public static final BlockEntityType<BarrelBlockEntity> TYPE = BlockEntityType.Builder.m_155273_(BarrelBlockEntity::new, Blocks.BARREL).m_58966_(null);

    static {
        ForgeRegistries.BLOCK_ENTITY_TYPES.register(new ResourceLocation("barrel"), TYPE);
    }

    /**
     * Unlike vanilla, these items are never saved to or loaded from NBT here.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    public BarrelBlockEntity(BlockPos pos, BlockState state) {
        super(TYPE, pos, state);
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> items) {
        this.items = items;
    }

    @Override
    public int m_6643_() {
        return 27;
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.barrel");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        // Returns no menu, unlike vanilla, which opens a three-row chest menu.
        return null;
    }
}
