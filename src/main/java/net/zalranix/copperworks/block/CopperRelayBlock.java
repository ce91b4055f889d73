/*
 * Copper relay whose only behaviour beyond harvesting happens at placement: m_6807_ runs
 * CopperRelayBlockAddedProcedure once with this position. It has no scheduled ticks or signal
 * methods, and it makes a CopperRelayBlockEntity for each placement.
 */
package net.zalranix.copperworks.block;

import net.zalranix.copperworks.block.entity.CopperRelayBlockEntity;
import net.zalranix.copperworks.procedures.CopperRelayBlockAddedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CopperRelayBlock extends Block implements EntityBlock {
	public CopperRelayBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154663_).m_60913_(5f, 6f).m_60999_());
	}

	/**
	 * Harvest needs a PickaxeItem from m_36056_ whose tier gives m_6604_ of 1 or more; otherwise
	 * false.
	 */
	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 1;
		return false;
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// super runs first, then the procedure. In this class the procedure is called only from
		// here, so a relay already in the world is not processed again.
		CopperRelayBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new CopperRelayBlockEntity(pos, state);
	}
}
