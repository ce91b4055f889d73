/*
 * Defines the switched-on copper lever as its own block, mounted on a floor, wall or ceiling, with
 * a horizontal facing and a waterlogged flag. Placement reads the clicked face and any water at
 * the spot. A neighbour change removes the lever when the placement procedure stops accepting its
 * position. After placement it schedules a tick every 60 game ticks that runs the update procedure
 * and re-arms itself. Removal notifies its own position and the block it hangs on, and drops and
 * pick-block give the copper lever item.
 */
package net.zalranix.copperworks.block;

import java.util.Collections;
import java.util.List;

import net.zalranix.copperworks.init.CopperworksModBlocks;
import net.zalranix.copperworks.procedures.CopperLeverBlockValidPlacementConditionProcedure;
import net.zalranix.copperworks.procedures.CopperLeverOnUpdateTickProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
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
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CopperLeverOnBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * For wall mounts this is the clicked face, so it points away from the supporting block; for
     * floor and ceiling mounts it is the placer's horizontal direction.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<AttachFace> FACE = FaceAttachedHorizontalDirectionalBlock.f_53179_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * The default state is a north-facing, wall-mounted, dry lever, but placement overwrites all
     * three values.
     */
    public CopperLeverOnBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_154663_)
                .m_60978_(1.5f)
                .m_60999_()
                .m_60910_()
                .m_60955_()
                .m_60924_((bs, br, bp) -> false)
        );
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(FACE, AttachFace.WALL)
                .m_61124_(WATERLOGGED, false)
        );
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // True exactly when the state holds no fluid, so a waterlogged lever answers false because
        // m_5888_ reports water for it.
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Boxes are in pixel units from 0 to 16; floor and ceiling boxes only swap their x and z
        // extents between east/west and north/south, while wall boxes sit against the side
        // opposite the facing. Example: a north-facing wall lever spans z 10 to 16, against the
        // south edge.
        return switch (state.m_61143_(FACING)) {
            case EAST -> switch (state.m_61143_(FACE)) {
                case FLOOR -> Block.m_49796_(4, 0, 5, 12, 6, 11);
                case WALL -> Block.m_49796_(0, 4, 5, 6, 12, 11);
                case CEILING -> Block.m_49796_(4, 10, 5, 12, 16, 11);
            }; case WEST -> switch (state.m_61143_(FACE)) {
                case FLOOR -> Block.m_49796_(4, 0, 5, 12, 6, 11);
                case WALL -> Block.m_49796_(10, 4, 5, 16, 12, 11);
                case CEILING -> Block.m_49796_(4, 10, 5, 12, 16, 11);
            }; case NORTH -> switch (state.m_61143_(FACE)) {
                case FLOOR -> Block.m_49796_(5, 0, 4, 11, 6, 12);
                case WALL -> Block.m_49796_(5, 4, 10, 11, 12, 16);
                case CEILING -> Block.m_49796_(5, 10, 4, 11, 16, 12);
            }; default -> switch (state.m_61143_(FACE)) {
                case FLOOR -> Block.m_49796_(5, 0, 4, 11, 6, 12);
                case WALL -> Block.m_49796_(5, 4, 0, 11, 12, 6);
                case CEILING -> Block.m_49796_(5, 10, 4, 11, 16, 12);
            };
        };
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be registered here, or the default state in the constructor
        // and the values set in placement would refer to properties the state does not have.
        builder.m_61104_(FACING, FACE, WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        // Only a fluid whose type equals Fluids.f_76193_ makes the lever start waterlogged; any
        // other fluid or no fluid gives false.
        boolean isWaterlogged = fluidState.m_76152_() == Fluids.f_76193_;
        // A click on a top or bottom face mounts on floor or ceiling, and a click on a side face
        // mounts on the wall facing out of that face. Example: clicking the underside of a block
        // gives clicked face DOWN, whose opposite is UP, so FACE becomes CEILING.
        return context.m_43719_().m_122434_() == Direction.Axis.Y
                ? this.m_49966_()
                .m_61124_(FACE, context.m_43719_().m_122424_() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR)
                .m_61124_(FACING, context.m_8125_())
                .m_61124_(WATERLOGGED, isWaterlogged)
                : this.m_49966_()
                .m_61124_(FACE, AttachFace.WALL)
                .m_61124_(FACING, context.m_43719_())
                .m_61124_(WATERLOGGED, isWaterlogged);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Rotation turns only FACING; FACE stays the same, so a floor lever stays on the floor.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public boolean m_7898_(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
        // The placement procedure needs a LevelAccessor; any other reader falls back to the parent
        // check.
        if (worldIn instanceof LevelAccessor world) {
            int x = pos.m_123341_();
            int y = pos.m_123342_();
            int z = pos.m_123343_();
            return CopperLeverBlockValidPlacementConditionProcedure.execute(world, x, y, z, blockstate);
        }
        return super.m_7898_(blockstate, worldIn, pos);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // Each neighbour change schedules a fluid tick at water's own delay, so the water in a
            // waterlogged lever keeps updating.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        // m_60710_ leads back to m_7898_, so once the procedure rejects the spot, the default
        // state of Blocks.f_50016_ is returned in place of the lever.
        return !state.m_60710_(world, currentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public boolean m_7899_(BlockState blockstate) {
        return true;
    }

    @Override
    public int m_6378_(BlockState blockstate, BlockGetter blockAccess, BlockPos pos, Direction direction) {
        // Same strength 15 toward every direction, wherever the lever hangs; m_6376_ narrows the
        // direct output to one side.
        return 15;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // Drops from the loot table win whenever there are any; only an empty list falls back to a
        // single copper lever item.
        if (!dropsOriginal.isEmpty()) return dropsOriginal;
        return Collections.singletonList(new ItemStack(CopperworksModBlocks.COPPER_LEVER.get()));
    }

    @Override
    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        super.m_6807_(blockstate, world, pos, oldState, moving);
        // Placement starts the first 60-tick delay; m_213897_ re-arms it after each run.
        world.m_186460_(pos, this, 60);
    }

    @Override
    public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
        super.m_213897_(blockstate, world, pos, random);
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // The procedure gets the server level, the block coordinates and the current state.
        CopperLeverOnUpdateTickProcedure.execute(world, x, y, z, blockstate);
        // Reschedule so the update procedure keeps running every 60 ticks
        world.m_186460_(pos, this, 60);
    }

    private static void makeParticle(BlockState blockState, LevelAccessor world, BlockPos pos, float strength) {
        // The particle sits 0.1 from the centre opposite the facing and 0.2 along the connected
        // direction. Example: a wall lever facing NORTH has direction SOUTH and connected
        // direction NORTH, so z becomes z + 0.5 + 0.1 - 0.2 = z + 0.4, with x and y at the centre.
        Direction direction = blockState.m_61143_(FACING).m_122424_();
        Direction connectedDirection = getConnectedDirection(blockState);
        double x = pos.m_123341_() + 0.5D + 0.1D * direction.m_122429_() + 0.2D * connectedDirection.m_122429_();
        double y = pos.m_123342_() + 0.5D + 0.1D * direction.m_122430_() + 0.2D * connectedDirection.m_122430_();
        double z = pos.m_123343_() + 0.5D + 0.1D * direction.m_122431_() + 0.2D * connectedDirection.m_122431_();

        // Zero velocity keeps the dust in place; strength is passed as the dust scale.
        world.m_7106_(
                new DustParticleOptions(DustParticleOptions.f_175788_, strength),
                x, y, z, 0D, 0D, 0D
        );
    }

    @Override
    public void m_214162_(BlockState blockState, Level level, BlockPos pos, RandomSource random) {
        // m_188501_ gives a float in [0, 1), so about one call in four spawns a dust particle with
        // scale 0.5.
        if (random.m_188501_() < 0.25F) makeParticle(blockState, level, pos, 0.5F);
    }

    @Override
    public int m_6376_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, Direction direction) {
        // Returns 15 only when the queried direction equals the connected direction (UP for floor,
        // DOWN for ceiling, FACING for walls); every other side gets 0.
        return getConnectedDirection(blockState) == direction ? 15 : 0;
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Moves and replacements by a state of the same block skip both the neighbour
        // notifications and the parent removal logic; only a change to a different block runs
        // them.
        if (!isMoving && !state.m_60713_(newState.m_60734_())) {
            updateNeighbours(state, world, pos);
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    private void updateNeighbours(BlockState state, Level world, BlockPos pos) {
        // First notifies the lever's own neighbours, then those of the supporting block, found by
        // stepping opposite the connected direction, so blocks next to the support also see the
        // change.
        world.m_46672_(pos, this);
        world.m_46672_(pos.m_121945_(getConnectedDirection(state).m_122424_()), this);
    }

    private static Direction getConnectedDirection(BlockState state) {
        // A floor lever connects UP and a ceiling lever DOWN; a wall lever connects along FACING,
        // with its support on the opposite side.
        return switch(state.m_61143_(FACE)) {
            case FLOOR -> Direction.UP;
            case CEILING -> Direction.DOWN;
            default -> state.m_61143_(FACING);
        };
    }

    @Override
    public PushReaction getPistonPushReaction(BlockState state) {
        // Pistons may push the lever but never pull it.
        return PushReaction.PUSH_ONLY;
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Pick-block gives the copper lever item, the same item as the fallback drop.
        return new ItemStack(CopperworksModBlocks.COPPER_LEVER.get());
    }

    @Override
    public boolean canConnectRedstone(BlockState state, BlockGetter world, BlockPos pos, Direction side) {
        return true;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Harvestable only with a pickaxe in the selected hotbar slot whose tier gives an m_6604_
        // value of at least 1; any other held item, or an empty hand, returns false.
        if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
            return tieredItem.m_43314_().m_6604_() >= 1;
        return false;
    }
}
