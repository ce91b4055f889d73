/*
 * Sends block updates to the neighbours of this position and then to the neighbours of the block
 * behind it, the side opposite its facing. The state must carry the directional facing property,
 * or reading it throws.
 */
package net.zalranix.copperworks.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;

public class CopperSensorUpdateTickProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z) {
        BlockState current = Blocks.f_50016_.m_49966_();
        current = world.m_8055_(BlockPos.m_274561_(x, y, z));
        if (world instanceof Level _level) {
            _level.m_46672_(BlockPos.m_274561_(x, y, z), _level.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_());
        }
        if (world instanceof Level level) {
            Direction facingDirectionAsDirection = current.m_61143_(DirectionalBlock.f_52588_);
            // For example, a sensor facing up updates the blocks around the block below it.
            level.m_46672_(BlockPos.m_274561_(x, y, z).m_121945_(facingDirectionAsDirection.m_122424_()), current.m_60734_());
        }
    }
}
