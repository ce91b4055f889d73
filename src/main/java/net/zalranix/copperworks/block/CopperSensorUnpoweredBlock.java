/*
 * Unpowered counterpart of CopperSensorBlock, with the same FACING property, north default and
 * clicked-face placement. It has no scheduled tick and no signal methods. Its block entity is a
 * CopperSensorUnpoweredBlockEntity, a different type from the powered form's.
 */
package net.zalranix.copperworks.block;

import net.zalranix.copperworks.block.entity.CopperSensorUnpoweredBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Unpowered form of the copper sensor: gives no signal.
 */
public class CopperSensorUnpoweredBlock extends Block implements EntityBlock {
	/**
	 * This is the same property instance as CopperSensorBlock.FACING, so a FACING value taken from
	 * one block's state can be set on the other's.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;

	public CopperSensorUnpoweredBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154663_).m_60913_(5f, 6f).m_60999_());
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	/**
	 * Only a PickaxeItem from m_36056_ whose tier's m_6604_ is 1 or more can harvest; other items
	 * give false.
	 */
	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 1;
		return false;
	}

	/**
	 * Without this, neither the constructor's default nor m_5573_ could set FACING.
	 */
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Faces away from the block it was placed against.
		return this.m_49966_().m_61124_(FACING, context.m_43719_());
	}

	/**
	 * A new entity is made for each placed block.
	 */
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new CopperSensorUnpoweredBlockEntity(pos, state);
	}
}
