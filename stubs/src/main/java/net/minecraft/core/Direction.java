// Stand-in for Minecraft's Direction: the six faces, in vanilla order.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, "down"), UP(0, 1, 0, "up"), NORTH(0, 0, -1, "north"), SOUTH(0, 0, 1, "south"), WEST(-1, 0, 0, "west"), EAST(1, 0, 0, "east");

    private final int dx, dy, dz;
    private final String name;

    Direction(int dx, int dy, int dz, String name) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.name = name;
    }

    public int m_122429_() {
        return dx;
    }

    public int m_122430_() {
        return dy;
    }

    public int m_122431_() {
        return dz;
    }

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    public Direction.Axis m_122434_() {
        return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z;
    }

    public Direction.AxisDirection m_122421_() {
        return dx + dy + dz > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE;
    }

    public static Direction m_122387_(Direction.Axis axis, Direction.AxisDirection sign) {
        for (Direction d : values())
            if (d.m_122434_() == axis && d.m_122421_() == sign)
                return d;
        throw new IllegalArgumentException();
    }

    /** Horizontal direction a yaw (degrees) faces: 0 south, 90 west, 180 north, 270 east. */
    public static Direction m_122364_(double yaw) {
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.floorMod((int) Math.floor(yaw / 90.0 + 0.5), 4)];
    }

    @Override
    public String toString() {
        return name;
    }

    public enum Axis {
        X("x"), Y("y"), Z("z");

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public enum AxisDirection {
        POSITIVE, NEGATIVE
    }
}
