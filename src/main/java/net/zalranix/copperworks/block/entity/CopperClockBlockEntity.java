/*
 * Carries no data or logic; the constructor binds it to the COPPER_CLOCK type registered in
 * CopperworksModBlockEntities.
 */
package net.zalranix.copperworks.block.entity;

import net.zalranix.copperworks.init.CopperworksModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CopperClockBlockEntity extends BlockEntity {
	public CopperClockBlockEntity(BlockPos pos, BlockState state) {
		super(CopperworksModBlockEntities.COPPER_CLOCK.get(), pos, state);
	}
}
