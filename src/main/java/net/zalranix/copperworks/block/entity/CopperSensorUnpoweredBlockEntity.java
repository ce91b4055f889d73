package net.zalranix.copperworks.block.entity;

import net.zalranix.copperworks.init.CopperworksModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CopperSensorUnpoweredBlockEntity extends BlockEntity {
	/**
	 * Uses the COPPER_SENSOR type, while the powered entity takes COPPER_SENSOR_POWERED.
	 */
	public CopperSensorUnpoweredBlockEntity(BlockPos pos, BlockState state) {
		super(CopperworksModBlockEntities.COPPER_SENSOR.get(), pos, state);
	}
}
