/*
 * Turns the placed state's face value into a direction and returns what
 * FaceAttachedHorizontalDirectionalBlock.m_53196_ says for that direction's m_122424_() at x, y,
 * z.
 */
package net.zalranix.copperworks.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;

public class CopperLeverBlockValidPlacementConditionProcedure {
	/**
	 * Checks the state being placed, not the block already in the world.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		Direction testingDirection = Direction.NORTH;
		// FLOOR maps to UP and CEILING to DOWN, and any other face value takes f_54117_. For
		// example, a wall lever facing NORTH tests NORTH.m_122424_(), so the NORTH set just above
		// is always replaced.
		switch (blockstate.m_61143_(FaceAttachedHorizontalDirectionalBlock.f_53179_)) {
			case FLOOR -> testingDirection = Direction.UP;
			case CEILING -> testingDirection = Direction.DOWN;
			default -> testingDirection = blockstate.m_61143_(FaceAttachedHorizontalDirectionalBlock.f_54117_);
		}
		return FaceAttachedHorizontalDirectionalBlock.m_53196_(world, BlockPos.m_274561_(x, y, z), testingDirection.m_122424_());
	}
}
