/*
 * Returns the highest value m_277185_ reports across all six directions around the given position,
 * or 0 when the world is not a Level.
 */
package net.zalranix.copperworks.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ChargedCopperRelayEmittedRedstonePowerProcedure {
	public static double execute(LevelAccessor world, double x, double y, double z) {
		// strongest signal received from any direction
		double highestRedstoneStrength = 0;

		for (Direction direction : Direction.values()) {
			// Each query targets the neighbouring position in that direction and passes the same
			// direction; for example, readings of 0, 5 and 3 leave 5 as the result.
			int redstoneStrength = world instanceof Level _level ? _level.m_277185_(BlockPos.m_274561_(x, y, z).m_121945_(direction), direction) : 0;

			if (redstoneStrength > highestRedstoneStrength) {
				highestRedstoneStrength = (world instanceof Level _level
						? _level.m_277185_(BlockPos.m_274561_(x, y, z).m_121945_(direction), direction) : 0);
			}
		}

		return highestRedstoneStrength;
	}
}
