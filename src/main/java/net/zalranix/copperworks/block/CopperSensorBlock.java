/*
 * Directional copper sensor with a fixed output of 15 on every side. Placing it starts a 10-tick
 * scheduled tick that calls CopperSensorUpdateTickProcedure with its position and then reschedules
 * itself. m_5573_ sets FACING to the clicked face. CopperSensorUnpoweredBlock uses the same FACING
 * property and placement rule, but has no tick and no output.
 */
package net.zalranix.copperworks.block;

import net.zalranix.copperworks.block.entity.CopperSensorBlockEntity;
import net.zalranix.copperworks.procedures.CopperSensorUpdateTickProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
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
 * Powered form of the copper sensor: a signal of 15 on every side, updating its neighbours and
 * the block behind it every 10 ticks.
 */
public class CopperSensorBlock extends Block implements EntityBlock {
	/**
	 * This is the same property object as CopperSensorUnpoweredBlock.FACING and
	 * CopperSiphonBlock.FACING.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;

	public CopperSensorBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154663_).m_60913_(5f, 6f).m_60999_());
		// FACING is registered in m_7926_, and the default faces north.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	/**
	 * A PickaxeItem from m_36056_ with a tier value of at least 1 is needed; anything else returns
	 * false.
	 */
	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 1;
		return false;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Faces away from the block it was placed against.
		return this.m_49966_().m_61124_(FACING, context.m_43719_());
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Placement is the only place in this class that starts the loop; m_213897_ keeps it alive
		// afterwards.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The procedure gets the level and int coordinates but not blockstate.
		CopperSensorUpdateTickProcedure.execute(world, x, y, z);
		// Reschedule so the procedure keeps running every 10 ticks
		world.m_186460_(pos, this, 10);
	}

	@Override
	public boolean m_7899_(BlockState blockstate) {
		return true;
	}

	@Override
	public int m_6378_(BlockState blockstate, BlockGetter blockAccess, BlockPos pos, Direction direction) {
		// The output is a constant that does not depend on state, side or block entity, so a block
		// of this type cannot give 0.
		return 15;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new CopperSensorBlockEntity(pos, state);
	}
}
