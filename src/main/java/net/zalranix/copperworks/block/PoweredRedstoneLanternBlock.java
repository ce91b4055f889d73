/*
 * Declares a block that adds a per-state function to the shared copper property chain, overrides
 * two hooks with constants and keeps the common pickaxe-tier harvest check.
 */
package net.zalranix.copperworks.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Powered lantern: light level 15 and a redstone signal of 15 on every side.
 */
public class PoweredRedstoneLanternBlock extends Block {
	public PoweredRedstoneLanternBlock() {
		// The lambda ignores its state argument, so every state of this block gets 15 from
		// m_60953_.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154663_).m_60913_(5f, 6f).m_60999_().m_60953_(s -> 15));
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// The same rule as the other copper blocks: only a PickaxeItem whose tier reports 1 or
		// more from m_6604_ passes.
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 1;
		return false;
	}

	@Override
	public boolean m_7899_(BlockState blockstate) {
		// No state is inspected, so every state answers true.
		return true;
	}

	@Override
	public int m_6378_(BlockState blockstate, BlockGetter blockAccess, BlockPos pos, Direction direction) {
		// All four arguments are ignored, so neither the neighbour asking nor the side asked about
		// changes the result.
		return 15;
	}
}
