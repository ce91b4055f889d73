// Stand-in for Minecraft's numeric tags (byte 1, int 3, long 4, float 5, double 6) in one class.
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private static final String SUFFIX = "?bs?Lfd";
    private final byte type;
    private final double value;

    public NumericTag(int type, double value) {
        this.type = (byte) type;
        this.value = value;
    }

    public double m_7061_() {
        return value;
    }

    @Override
    public byte m_7060_() {
        return type;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        // A float prints from its double value, so its digits can differ from Minecraft's
        // FloatTag, which prints the float.
        String n = type >= 5 ? Double.toString(value) : Long.toString((long) value);
        return type == 3 ? n : n + SUFFIX.charAt(type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumericTag t && t.type == type && t.value == value;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value) * 31 + type;
    }

    @Override
    public String toString() {
        return m_7916_();
    }
}
