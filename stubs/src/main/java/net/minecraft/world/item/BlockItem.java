// Stand-in for Minecraft's BlockItem: the item form of a block, placed on use.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block m_40614_() {
        return block;
    }

    @Override
    public String m_5524_() {
        return block.toString().replace("Block{", "block.").replace(':', '.').replace("}", "");
    }

    /** A block item's tooltip is its block's. */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        block.m_5871_(stack, level, tooltip, flag);
    }

    public static CompoundTag m_186336_(ItemStack stack) {
        return stack.m_41737_("BlockEntityTag");
    }

    public static void setBlockEntityData(ItemStack stack, CompoundTag data) {
        stack.m_41784_().m_128365_("BlockEntityTag", data);
    }

    /** Places the block where the context points, as a player's click does. */
    @Override
    public InteractionResult m_6225_(UseOnContext use) {
        BlockPlaceContext context = new BlockPlaceContext(use);
        if (!context.m_7059_())
            return InteractionResult.FAIL;
        BlockState state = block.m_5573_(context);
        Level level = context.m_43725_();
        // Unlike Minecraft, placement skips the check for entities in the way and plays no sound.
        if (state == null || !state.m_60710_(level, context.m_8083_()))
            return InteractionResult.FAIL;
        level.m_7731_(context.m_8083_(), state, 11);
        CompoundTag data = m_186336_(context.m_43722_());
        BlockEntity entity = level.m_7702_(context.m_8083_());
        // Copied without Minecraft's rule that some block entities take this data only from an
        // operator.
        if (data != null && entity != null)
            entity.m_142466_(entity.m_187482_().m_128391_(data));
        block.m_6402_(level, context.m_8083_(), state, context.m_43723_(), context.m_43722_());
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_)
            context.m_43722_().m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
