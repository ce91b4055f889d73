/*
 * Looks up the block currently at the given coordinates and, when the world is a Level, calls
 * m_46672_ with that position and block; any other LevelAccessor is left untouched.
 */
package net.zalranix.copperworks.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class BoundCopperRelayUpdateTickProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z) {
        if (world instanceof Level level) level.m_46672_(BlockPos.m_274561_(x, y, z),
                level.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_());
    }

}
