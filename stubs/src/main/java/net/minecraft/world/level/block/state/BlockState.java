// Stand-in for Minecraft's BlockState: one shared instance per block and property values; behaviour comes from the block.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;
    private final ImmutableMap<Property<?>, Comparable<?>> values;
    private final Map<Property<?>, Map<Comparable<?>, BlockState>> neighbours = new HashMap<>();

    BlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    void link(Map<Map<Property<?>, Comparable<?>>, BlockState> all) {
        for (Property<?> property : values.keySet()) {
            Map<Comparable<?>, BlockState> byValue = new HashMap<>();
            for (Comparable<?> value : property.m_6908_()) {
                Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
                changed.put(property, value);
                byValue.put(value, all.get(changed));
            }
            neighbours.put(property, byValue);
        }
    }

    public Block m_60734_() {
        return block;
    }

    public ImmutableMap<Property<?>, Comparable<?>> m_61148_() {
        return values;
    }

    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null)
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        return (T) value;
    }

    /** Takes any property and value, as the mod's raw-typed property copying needs; a wrong pair throws. */
    public BlockState m_61124_(Property<?> property, Comparable<?> value) {
        Map<Comparable<?>, BlockState> byValue = neighbours.get(property);
        if (byValue == null)
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        BlockState state = byValue.get(value);
        if (state == null)
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
        return state;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(block);
    }

    public boolean m_60795_() {
        return block.properties.isAir;
    }

    public boolean m_247087_() {
        return block.properties.replaceable;
    }

    public boolean m_155947_() {
        return block instanceof EntityBlock;
    }

    public FluidState m_60819_() {
        return block.m_5888_(this);
    }

    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return block.m_7898_(this, level, pos);
    }

    public BlockState m_60717_(Rotation rotation) {
        return block.m_6843_(this, rotation);
    }

    public boolean m_60807_() {
        return block.m_7278_(this);
    }

    public int m_60674_(Level level, BlockPos pos) {
        return block.m_6782_(this, level, pos);
    }

    public boolean m_60815_() {
        return block.properties.canOcclude;
    }

    public int m_60791_() {
        return block.properties.lightEmission.applyAsInt(this);
    }

    public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) {
        return block.getSoundType(this, level, pos, entity);
    }

    public boolean m_60803_() {
        return block.m_7899_(this);
    }

    public int m_60746_(BlockGetter level, BlockPos pos, Direction direction) {
        return block.m_6378_(this, level, pos, direction);
    }

    public int m_60775_(BlockGetter level, BlockPos pos, Direction direction) {
        return block.m_6376_(this, level, pos, direction);
    }

    public boolean m_60796_(BlockGetter level, BlockPos pos) {
        return block.properties.isRedstoneConductor.m_61035_(this, level, pos);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(block.toString());
        if (!values.isEmpty()) {
            text.append('[');
            values.forEach((p, v) -> text.append(p.m_61708_()).append('=').append(v.toString().toLowerCase()).append(','));
            text.setCharAt(text.length() - 1, ']');
        }
        return text.toString();
    }
}
