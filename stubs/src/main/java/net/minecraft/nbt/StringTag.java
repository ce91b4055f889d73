// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {

    @Override
    public byte m_7060_() {
        return 8;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return value;
    }

    @Override
    public String toString() {
        // Unlike Minecraft, nothing inside the quotes is escaped.
        return '"' + value + '"';
    }
}
