package net.zalranix.copperworks.procedures;

import net.zalranix.copperworks.block.entity.CopperContainerBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class CopperContainerLabelProcedure {
	/**
	 * Shows the container's custom name when one is set; otherwise, or for another block entity,
	 * the fixed default label.
	 */
	public static String execute(LevelAccessor world, double x, double y, double z) {
		BlockState theBlock = Blocks.f_50016_.m_49966_();
		theBlock = world.m_8055_(BlockPos.m_274561_(x, y, z));
		if (world.m_7702_(BlockPos.m_274561_(x, y, z)) instanceof CopperContainerBlockEntity be) {
			Component customName = be.m_7770_();
			if (customName != null)
				return customName.getString();
		}
		return "Copper Container";
	}
}
