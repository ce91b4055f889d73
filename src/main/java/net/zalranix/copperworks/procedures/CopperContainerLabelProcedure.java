/*
 * Returns the label text for the block at x, y, z. If a CopperContainerBlockEntity is there and
 * m_7770_ gives a non-null Component, its string is used. Otherwise, including when no such entity
 * exists, the fixed text Copper Container is returned.
 */
package net.zalranix.copperworks.procedures;

import net.zalranix.copperworks.block.entity.CopperContainerBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;

public class CopperContainerLabelProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		if (world.m_7702_(BlockPos.m_274561_(x, y, z)) instanceof CopperContainerBlockEntity be) {
			Component customName = be.m_7770_();
			if (customName != null)
				return customName.getString();
		}
		return "Copper Container";
	}
}
