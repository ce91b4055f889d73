// Stand-in for Minecraft's Tag: one value of named binary data.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();

    Tag m_6426_();

    String m_7916_();
}
