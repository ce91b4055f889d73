/*
 * Maps a signal strength to a direction in bands of two: up to 2 east, 3–4 west, 5–6 south, 7–8
 * north, 9–10 down, above 10 up, so 15 gives up and negatives give east.
 */
package net.zalranix.copperworks;

import net.minecraft.core.Direction;

public class DirectionUtil {
    public static Direction getDirectionFromSignalStrength(int signalStrength) {
        if (signalStrength <= 2) {
            return Direction.EAST;
        } else if (signalStrength <= 4) {
            return Direction.WEST;
        } else if (signalStrength <= 6) {
            return Direction.SOUTH;
        } else if (signalStrength <= 8) {
            return Direction.NORTH;
        } else if (signalStrength <= 10) {
            return Direction.DOWN;
        } else return Direction.UP;
    }
}
