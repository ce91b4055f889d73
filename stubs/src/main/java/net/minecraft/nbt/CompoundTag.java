// Stand-in for Minecraft's CompoundTag: named tags in a map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public byte m_7060_() {
        return 10;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override
    public String m_7916_() {
        // This gives the map's text with key=value pairs, not the SNBT form Minecraft produces.
        return tags.toString();
    }

    public Set<String> m_128431_() {
        return tags.keySet();
    }

    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, value);
    }

    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public boolean m_128425_(String key, int type) {
        Tag t = tags.get(key);
        return t != null && (t.m_7060_() == type || (type == 99 && t instanceof NumericTag));
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    private double number(String key) {
        return tags.get(key) instanceof NumericTag n ? n.m_7061_() : 0;
    }

    public void m_128347_(String key, double v) {
        tags.put(key, new NumericTag(6, v));
    }

    public double m_128459_(String key) {
        return number(key);
    }

    public void m_128405_(String key, int v) {
        tags.put(key, new NumericTag(3, v));
    }

    public int m_128451_(String key) {
        return (int) number(key);
    }

    public void m_128344_(String key, byte v) {
        tags.put(key, new NumericTag(1, v));
    }

    public byte m_128445_(String key) {
        return (byte) number(key);
    }

    public void m_128379_(String key, boolean v) {
        m_128344_(key, (byte) (v ? 1 : 0));
    }

    public boolean m_128471_(String key) {
        return number(key) != 0;
    }

    public void m_128359_(String key, String v) {
        tags.put(key, new StringTag(v));
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag s ? s.value() : "";
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /**
     * The element type argument is ignored, so a list of any element type is returned, whereas
     * Minecraft returns an empty list when a non-empty stored list holds another type.
     */
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l ? l : new ListTag();
    }

    public CompoundTag m_128391_(CompoundTag other) {
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine)
                mine.m_128391_(c);
            else
                tags.put(k, v.m_6426_());
        });
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
