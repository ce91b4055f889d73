// Stand-in for Minecraft's BaseContainerBlockEntity (with Forge's item-handler capability): a named container block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.wrapper.InvWrapper;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider, Nameable {
    private Component name;

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // CustomName is read and written as plain text here, while vanilla stores it as a JSON
        // text component.
        if (tag.m_128425_("CustomName", 8))
            name = Component.m_237113_(tag.m_128461_("CustomName"));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (name != null)
            tag.m_128359_("CustomName", name.getString());
    }

    public void m_58638_(Component name) {
        this.name = name;
    }

    @Override
    public Component m_7770_() {
        return name;
    }

    @Override
    public Component m_7755_() {
        return name != null ? name : m_6820_();
    }

    @Override
    public Component m_5446_() {
        return m_7755_();
    }

    protected abstract Component m_6820_();

    protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // Vanilla first checks the lock code and returns null when the player cannot unlock; this
        // stub skips the check.
        return m_6555_(id, inventory);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        if (!f_58859_ && capability == ForgeCapabilities.ITEM_HANDLER)
            return LazyOptional.of(() -> new InvWrapper(this)).cast();
        return super.getCapability(capability, side);
    }
}
