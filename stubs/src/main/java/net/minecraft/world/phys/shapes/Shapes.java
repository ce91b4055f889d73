// Stand-in for Minecraft's Shapes: the empty shape and the full block.
package net.minecraft.world.phys.shapes;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape();
    private static final VoxelShape BLOCK = new VoxelShape(0, 0, 0, 1, 1, 1);

    public static VoxelShape m_83040_() {
        return EMPTY;
    }

    public static VoxelShape m_83144_() {
        return BLOCK;
    }
}
