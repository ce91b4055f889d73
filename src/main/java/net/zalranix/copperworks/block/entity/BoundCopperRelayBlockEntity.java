/*
 * Holds no fields or behaviour beyond BlockEntity; it only ties each instance to the
 * BOUND_COPPER_RELAY type from CopperworksModBlockEntities.
 */
package net.zalranix.copperworks.block.entity;

import net.zalranix.copperworks.init.CopperworksModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BoundCopperRelayBlockEntity extends BlockEntity {
	public BoundCopperRelayBlockEntity(BlockPos pos, BlockState state) {
		super(CopperworksModBlockEntities.BOUND_COPPER_RELAY.get(), pos, state);
	}
}
