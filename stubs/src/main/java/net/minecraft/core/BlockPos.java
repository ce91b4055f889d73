// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_121945_(Direction d) {
        return new BlockPos(x + d.m_122429_(), y + d.m_122430_(), z + d.m_122431_());
    }

    public BlockPos m_7494_() {
        return m_121945_(Direction.UP);
    }

    public BlockPos m_7495_() {
        return m_121945_(Direction.DOWN);
    }

    /**
     * This always builds a new object, even for a zero offset, where Minecraft returns the same
     * position; equality is unaffected.
     */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public long m_121878_() {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
    }

    public static BlockPos m_122022_(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }
}
