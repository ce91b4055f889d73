// Stand-in for Minecraft's RandomizableContainerBlockEntity: a container that may name an unrolled loot table.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    protected ResourceLocation f_59605_;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected abstract NonNullList<ItemStack> m_7086_();

    protected abstract void m_6520_(NonNullList<ItemStack> items);

    protected boolean m_59631_(CompoundTag tag) {
        if (!tag.m_128425_("LootTable", 8))
            return false;
        // The LootTableSeed tag that vanilla also reads and writes is not handled here.
        f_59605_ = new ResourceLocation(tag.m_128461_("LootTable"));
        return true;
    }

    protected boolean m_59634_(CompoundTag tag) {
        if (f_59605_ == null)
            return false;
        tag.m_128359_("LootTable", f_59605_.toString());
        return true;
    }

    /** The stand-in rolls no loot tables: unpacking only forgets the table. */
    public void m_59640_(Player player) {
        f_59605_ = null;
    }

    @Override
    public boolean m_7983_() {
        m_59640_(null);
        return m_7086_().stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        m_59640_(null);
        return m_7086_().get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack taken = ContainerHelper.m_18969_(m_7086_(), slot, count);
        if (!taken.m_41619_())
            m_6596_();
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack stack = m_7086_().get(slot);
        m_7086_().set(slot, ItemStack.f_41583_);
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Unlike vanilla, neither this nor removeItem unpacks the loot table first, so the table
        // name stays set.
        m_7086_().set(slot, stack);
        if (stack.m_41613_() > m_6893_())
            stack.m_41764_(m_6893_());
        m_6596_();
    }
}
