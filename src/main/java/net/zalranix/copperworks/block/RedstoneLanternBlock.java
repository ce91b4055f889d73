/*
 * Declares a block with only the shared copper property chain and the pickaxe-tier harvest rule,
 * with no light function and no signal hooks, so Block's defaults apply to both.
 */
package net.zalranix.copperworks.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unpowered lantern: no light and no signal. The battery swaps it with the powered one.
 */
public class RedstoneLanternBlock extends Block {
	public RedstoneLanternBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154663_).m_60913_(5f, 6f).m_60999_());
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Harvest needs a PickaxeItem whose tier gives 1 or more from m_6604_; every other item,
		// including an empty stack, yields false.
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 1;
		return false;
	}
}
