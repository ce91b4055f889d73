// Stand-in for Minecraft's ListTag: an ordered list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Unlike Minecraft's ListTag, elements of different tag types may be mixed.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte m_7060_() {
        return 9;
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(t -> copy.add(t.m_6426_()));
        return copy;
    }

    @Override
    public String m_7916_() {
        return toString();
    }

    public CompoundTag m_128728_(int i) {
        // A negative index throws here; Minecraft returns an empty compound.
        return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
