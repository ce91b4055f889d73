/*
 * Has no state or behaviour of its own; it builds a BlockEntity with the COMPARATOR_MIRROR type
 * from CopperworksModBlockEntities.
 */
package net.zalranix.copperworks.block.entity;

import net.zalranix.copperworks.init.CopperworksModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ComparatorMirrorBlockEntity extends BlockEntity {
	public ComparatorMirrorBlockEntity(BlockPos pos, BlockState state) {
		super(CopperworksModBlockEntities.COMPARATOR_MIRROR.get(), pos, state);
	}
}
