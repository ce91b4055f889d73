/*
 * Holds nothing beyond BlockEntity; each instance is built with the COPPER_CONDUIT type from
 * CopperworksModBlockEntities.
 */
package net.zalranix.copperworks.block.entity;

import net.zalranix.copperworks.init.CopperworksModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CopperConduitBlockEntity extends BlockEntity {
	public CopperConduitBlockEntity(BlockPos pos, BlockState state) {
		super(CopperworksModBlockEntities.COPPER_CONDUIT.get(), pos, state);
	}
}
