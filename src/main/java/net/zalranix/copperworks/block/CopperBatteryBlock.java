/*
 * Battery that can be mounted on a wall, floor or ceiling, with its orientation in the FACING and
 * FACE state properties. m_5573_ picks the orientation from the clicked face. Every neighbour
 * change passes the current state to CopperBatteryUpdateTickProcedure. A right-click goes to
 * CopperBatteryOnBlockRightClickedProcedure, whose result is returned. There is no scheduled tick,
 * so the battery reacts only to neighbour changes and clicks.
 */
package net.zalranix.copperworks.block;

import net.zalranix.copperworks.block.entity.CopperBatteryBlockEntity;
import net.zalranix.copperworks.procedures.CopperBatteryOnBlockRightClickedProcedure;
import net.zalranix.copperworks.procedures.CopperBatteryUpdateTickProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Wall, floor or ceiling battery. A block update next to it runs the battery procedure, which
 * acts only while the battery receives a redstone signal.
 */
public class CopperBatteryBlock extends Block implements EntityBlock {
	/**
	 * Both properties come from vanilla block classes. They must be added in m_7926_ before the
	 * constructor's default state can set them.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final EnumProperty<AttachFace> FACE = FaceAttachedHorizontalDirectionalBlock.f_53179_;

	public CopperBatteryBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154663_).m_60913_(5f, 6f).m_60999_());
		// The default state is a wall mount facing north.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(FACE, AttachFace.WALL));
	}

	/**
	 * A PickaxeItem from m_36056_ with a tier value of 1 or more is required; anything else
	 * returns false.
	 */
	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 1;
		return false;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, FACE);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// A top or bottom face mounts it on the floor or ceiling facing the player's way; a side
		// face mounts it on the wall facing away from that side.
		if (context.m_43719_().m_122434_() == Direction.Axis.Y)
			return this.m_49966_()
					.m_61124_(FACE, context.m_43719_().m_122424_() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR)
					.m_61124_(FACING, context.m_8125_());
		// For a wall mount, FACING takes the clicked side itself, so clicking a block's east side
		// gives EAST.
		return this.m_49966_().m_61124_(FACE, AttachFace.WALL).m_61124_(FACING, context.m_43719_());
	}

	@Override
	public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		super.m_6861_(blockstate, world, pos, neighborBlock, fromPos, moving);
		// The procedure gets blockstate as it was when the neighbour changed, with its FACING and
		// FACE. It runs on every neighbour update, whether or not a signal is present.
		CopperBatteryUpdateTickProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), blockstate);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// super's result is dropped, and the caller sees the procedure's InteractionResult.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
		return CopperBatteryOnBlockRightClickedProcedure.execute(world, x, y, z, entity);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new CopperBatteryBlockEntity(pos, state);
	}
}
