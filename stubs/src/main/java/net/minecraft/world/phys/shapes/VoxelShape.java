// Stand-in for Minecraft's VoxelShape: here a single box in block units (0..1), or none.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB box;

    public VoxelShape(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.box = new AABB(x1, y1, z1, x2, y2, z2);
    }

    VoxelShape() {
        this.box = null;
    }

    public boolean m_83281_() {
        return box == null;
    }

    @Override
    public boolean equals(Object o) {
        // Equal boxes make equal shapes here; Minecraft's VoxelShape compares by identity.
        return o instanceof VoxelShape v && java.util.Objects.equals(v.box, box);
    }

    @Override
    public int hashCode() {
        return box == null ? 0 : box.hashCode();
    }
}
