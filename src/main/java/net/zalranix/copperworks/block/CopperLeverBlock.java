/*
 * Defines a small copper lever-like block that attaches to a wall, floor or ceiling and can be
 * waterlogged. Its state holds FACING, FACE and WATERLOGGED: they are registered in m_7926_,
 * defaulted in the constructor, chosen from the click context on placement, and read by the shape,
 * fluid and neighbour-update methods. Whether a position is valid is decided by
 * CopperLeverBlockValidPlacementConditionProcedure, and the right-click result is decided entirely
 * by CopperLeverOnBlockRightClickedProcedure. The block also overrides harvesting, redstone
 * connection and drops.
 */
package net.zalranix.copperworks.block;

import java.util.Collections;
import java.util.List;

import net.zalranix.copperworks.procedures.CopperLeverBlockValidPlacementConditionProcedure;
import net.zalranix.copperworks.procedures.CopperLeverOnBlockRightClickedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CopperLeverBlock extends Block implements SimpleWaterloggedBlock {

	/**
	 * Horizontal direction the lever points, set by placement and changed by rotation and
	 * mirroring.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	/**
	 * Which surface the lever is attached to: WALL, FLOOR or CEILING.
	 */
	public static final EnumProperty<AttachFace> FACE = FaceAttachedHorizontalDirectionalBlock.f_53179_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public CopperLeverBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_154663_)
				.m_60978_(1.5f)
				.m_60999_()
				.m_60910_()
				.m_60955_()
				.m_278166_(PushReaction.PUSH_ONLY)
				.m_60924_((bs,br,bp)->false));

		// Default state: NORTH, WALL, not waterlogged; every property set here must also be
		// registered in m_7926_, or m_61124_ throws.
		this.m_49959_(this.f_49792_.m_61090_()
				.m_61124_(FACING, Direction.NORTH)
				.m_61124_(FACE, AttachFace.WALL)
				.m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// Follows the fluid state from m_5888_, so the answer changes with WATERLOGGED.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Same shape for every state, independent of FACING and FACE.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {

		VoxelShape shape;

		// Boxes use 0 to 16 coordinates, with the wall case touching the side opposite FACING:
		// NORTH WALL spans z 10 to 16, the default (SOUTH) spans z 0 to 6, EAST spans x 0 to 6,
		// and WEST spans x 10 to 16. FLOOR uses y 0 to 6, and CEILING uses y 10 to 16.
		switch (state.m_61143_(FACING)) {
			case NORTH -> shape = switch (state.m_61143_(FACE)) {
				case WALL -> m_49796_(5, 4, 10, 11, 12, 16);
				case FLOOR -> m_49796_(5, 0, 4, 11, 6, 12);
				case CEILING -> m_49796_(5, 10, 4, 11, 16, 12);
			};

			case EAST -> shape = switch (state.m_61143_(FACE)) {
				case WALL -> m_49796_(0, 4, 5, 6, 12, 11);
				case FLOOR -> m_49796_(4, 0, 5, 12, 6, 11);
				case CEILING -> m_49796_(4, 10, 5, 12, 16, 11);
			};

			case WEST -> shape = switch (state.m_61143_(FACE)) {
				case WALL -> m_49796_(10, 4, 5, 16, 12, 11);
				case FLOOR -> m_49796_(4, 0, 5, 12, 6, 11);
				case CEILING -> m_49796_(4, 10, 5, 12, 16, 11);
			};

			default -> shape = switch (state.m_61143_(FACE)) {
				case WALL -> m_49796_(5, 4, 0, 11, 12, 6);
				case FLOOR -> m_49796_(5, 0, 4, 11, 6, 12);
				case CEILING -> m_49796_(5, 10, 4, 11, 16, 12);
			};

		}

		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// All three properties must be listed here for the defaults and placement states to be
		// valid.
		builder.m_61104_(FACING, FACE, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Waterlogged only if the fluid at the target position is exactly Fluids.f_76193_.
		boolean isWaterlogged = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// For a Y-axis click face, FACE becomes CEILING when its m_122424_ is UP and FLOOR
		// otherwise, and FACING comes from m_8125_ instead of the face.
		if (context.m_43719_().m_122434_() == Direction.Axis.Y) {
			return this.m_49966_()
					.m_61124_(FACE, context.m_43719_().m_122424_() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR)
					.m_61124_(FACING, context.m_8125_())
					.m_61124_(WATERLOGGED, isWaterlogged);
		}

		// A horizontal click face gives WALL, with FACING taken straight from that face.
		return this.m_49966_()
				.m_61124_(FACE, AttachFace.WALL)
				.m_61124_(FACING, context.m_43719_())
				.m_61124_(WATERLOGGED, isWaterlogged);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING rotates; FACE and WATERLOGGED stay as they are.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public boolean m_7898_(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
		// Level accessors defer to the procedure with integer coordinates; any other reader falls
		// back to the superclass rule.
		if(worldIn instanceof LevelAccessor world) {
			int x = pos.m_123341_();
			int y = pos.m_123342_();
			int z = pos.m_123343_();

			return CopperLeverBlockValidPlacementConditionProcedure.execute(world, x, y, z, blockstate);

		}
		return super.m_7898_(blockstate, worldIn, pos);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports Fluids.f_76193_'s m_76068_(false) state instead of the
		// default fluid.
		return state.m_61143_(WATERLOGGED)
			   ? Fluids.f_76193_.m_76068_(false)
			   : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// Schedules a fluid tick at this position, delayed by the fluid's m_6718_ for this
			// world.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		// If m_60710_ fails after a neighbour change, the block turns into the default state of
		// Blocks.f_50016_.
		return !state.m_60710_(world, currentPos)
			   ? Blocks.f_50016_.m_49966_()
			   : super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public boolean canConnectRedstone(BlockState state, BlockGetter world, BlockPos pos, Direction side) {
		// Redstone may connect from any side.
		return true;
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Same harvest rule as the copper container: a PickaxeItem whose m_43314_().m_6604_() is
		// at least 1.
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 1;

		return false;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		// Non-empty loot from super is used as is; an empty result is replaced by exactly one
		// CopperLeverBlock item.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The super result is discarded.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);

		// The procedure takes separate integer coordinates, so the position is unpacked first.
		int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
		// The click result is entirely the procedure's.
		return CopperLeverOnBlockRightClickedProcedure.execute(world, x, y, z, blockstate);
	}
}
