// Stand-in for Minecraft's BlockEntity (with Forge's persistent data and capabilities): data kept at one position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;
    protected boolean f_58859_;
    private CompoundTag persistentData;

    /**
     * Vanilla stores pos.immutable(); the position is kept as given here.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public void m_142339_(Level level) {
        this.f_58857_ = level;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    public BlockState m_58900_() {
        return blockState;
    }

    public void m_155250_(BlockState state) {
        this.blockState = state;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null)
            persistentData = new CompoundTag();
        return persistentData;
    }

    public void m_142466_(CompoundTag tag) {
        if (tag.m_128425_("ForgeData", 10))
            persistentData = tag.m_128469_("ForgeData").m_6426_();
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        if (persistentData != null)
            tag.m_128365_("ForgeData", persistentData.m_6426_());
        return tag;
    }

    public CompoundTag m_187480_() {
        CompoundTag tag = withId(m_187482_());
        tag.m_128405_("x", f_58858_.m_123341_());
        tag.m_128405_("y", f_58858_.m_123342_());
        tag.m_128405_("z", f_58858_.m_123343_());
        return tag;
    }

    public void m_187476_(ItemStack stack) {
        BlockItem.setBlockEntityData(stack, withId(m_187482_()));
    }

    private CompoundTag withId(CompoundTag tag) {
        ResourceLocation id = ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type);
        if (id != null)
            tag.m_128359_("id", id.toString());
        return tag;
    }

    /**
     * Does nothing here; vanilla marks the chunk as unsaved and updates comparator neighbours.
     */
    public void m_6596_() {
    }

    public void m_7651_() {
        this.f_58859_ = true;
    }

    public boolean m_6326_() {
        return false;
    }

    public boolean m_7531_(int id, int param) {
        return false;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return LazyOptional.empty();
    }
}
