/*
 * Places the block from an item stack at a target position for a fake player, picking the facing
 * from a signal strength. placeBlock tries directions in turn; each try orients the fake player,
 * builds a click on the neighbour behind the target, and checks placeability, placement state and
 * survival. Only a passing try reaches doPlace, which writes the block, applies the item's
 * BlockStateTag and BlockEntityTag data, emits the game event and sound, and reduces the stack.
 */
package net.zalranix.copperworks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.FakePlayer;

public class PlaceBlockUtil {

    /**
     * Precondition: player must be a FakePlayer or the cast throws. The player is turned opposite
     * the try direction before the attempt, and the InteractionResult is reduced to a boolean.
     */
    private static boolean placeAndRotate(Player player, Level world, BlockPos targetPos, Direction direction, ItemStack stack) {
        FakePlayerUtil.setFakePlayerOrientation((FakePlayer) player, direction.m_122424_());
        return attemptPlaceBlock(player, world, targetPos, direction, stack).m_19077_();
    }

    /**
     * Stops at the first success: the direction derived from signalStrength, then
     * fallbackDirection, then the others in random order. Example: strength 9 gives DOWN; with
     * fallback NORTH, four directions are left to shuffle. If the fallback equals the derived
     * direction it is tried twice and five are left.
     */
    public static boolean placeBlock(Player player, Level world, BlockPos targetPos, int signalStrength, Direction fallbackDirection, ItemStack stack) {
        Direction derivedDirection = DirectionUtil.getDirectionFromSignalStrength(signalStrength);

        // Try placing block at signal strength derived direction
        boolean couldPlace = placeAndRotate(player, world, targetPos, derivedDirection, stack);
        if (couldPlace)
            return true;

        // If placement failed, try placing the block at the fallback direction
        boolean couldFallbackPlace = placeAndRotate(player, world, targetPos, fallbackDirection, stack);
        if (couldFallbackPlace)
            return true;

        // If the conventional approach failed, try the remaining block faces randomly
        List<Direction> allDirections = new ArrayList<>(Arrays.asList(Direction.values()));

        // Remove tried directions
        allDirections.remove(derivedDirection);
        // remove drops one equal element; the list holds each direction once, so removing one
        // already gone does nothing.
        allDirections.remove(fallbackDirection);

        // The order of the last tries comes from Collections' default random source, so which face
        // wins can differ between calls.
        Collections.shuffle(allDirections);

        // Try placing block at a remaining random direction
        for (Direction direction : allDirections) {
            if (placeAndRotate(player, world, targetPos, direction, stack)) {
                return true;
            }
        }

        // If all placements fail, return false
        return false;
    }

    /**
     * Returns FAIL for any item that is not a BlockItem and for any failed check; only doPlace
     * changes the world.
     */
    private static InteractionResult attemptPlaceBlock(Player player, Level world, BlockPos targetPos, Direction initialDirection, ItemStack stack) {
        Direction derivedDirection = initialDirection;

        if (stack.m_41720_() instanceof BlockItem blockItem) {
            Block block = blockItem.m_40614_();

            // If the block's default state has this facing property, and the direction is not down, then invert the facing direction
            if (block.m_49966_().m_61138_(BlockStateProperties.f_61373_)) {
                // Only DOWN keeps its direction, so a try with UP becomes DOWN while DOWN stays
                // DOWN; blocks without the property use the direction as given.
                if (derivedDirection != Direction.DOWN)
                    derivedDirection = derivedDirection.m_122424_();
            }

            BlockHitResult blockHitResult = generateBlockHitResult(derivedDirection, targetPos);
            // The passed stack is used as the main-hand item whatever the player holds, so it is
            // the stack placed and reduced.
            UseOnContext useOnContext = new UseOnContext(world, player, InteractionHand.MAIN_HAND, stack, blockHitResult);
            BlockPlaceContext context = new BlockPlaceContext(useOnContext);

            if (!context.m_7059_())
                return InteractionResult.FAIL;

            // Get the block state for placement
            BlockState placementState = getPlacementState(block, context);
            if (placementState == null)
                return InteractionResult.FAIL;

            boolean canSurvive = block.m_7898_(placementState, world, targetPos);
            if (!canSurvive)
                return InteractionResult.FAIL;

            return doPlace(block, targetPos, context);
        }
        return InteractionResult.FAIL;
    }

    /**
     * Clicks the neighbour of targetPos on the side opposite desiredFacing, with desiredFacing as
     * the hit face. Example: UP with target (10, 64, 10) gives clickPos (10, 63, 10), hit (10.5,
     * 63.5, 10.5), face UP.
     */
    private static BlockHitResult generateBlockHitResult(Direction desiredFacing, BlockPos targetPos) {
        BlockPos clickPos = targetPos.m_121945_(desiredFacing.m_122424_());
        double faceCenterOffset = 0.5;
        Vec3 hitVec = new Vec3(clickPos.m_123341_() + faceCenterOffset, clickPos.m_123342_() + faceCenterOffset, clickPos.m_123343_() + faceCenterOffset);
        return new BlockHitResult(hitVec, desiredFacing, clickPos, false);
    }

    /**
     * Returns null when the block gives no state or the context's m_7059_ check fails, so callers
     * only test for null.
     */
    private static BlockState getPlacementState(Block block, BlockPlaceContext context) {
        BlockState blockstate = block.m_5573_(context);
        return blockstate != null && context.m_7059_() ? blockstate : null;
    }

    /**
     * Rechecks m_7059_ and recomputes the state itself, so it returns FAIL without depending on
     * the caller's earlier checks.
     */
    private static InteractionResult doPlace(Block block, BlockPos placementPos, BlockPlaceContext context) {
        if (!context.m_7059_()) {
            return InteractionResult.FAIL;
        } else {
            if (context == null) {
                return InteractionResult.FAIL;
            } else {
                BlockState desiredState = getPlacementState(block, context);
                if (desiredState == null) {
                    return InteractionResult.FAIL;
                } else if (!doPlaceBlock(context, desiredState, placementPos)) {
                    return InteractionResult.FAIL;
                } else {
                    Level world = context.m_43725_();
                    Player player = context.m_43723_();
                    ItemStack heldItem = context.m_43722_();
                    // The state is read back after writing; the follow-up steps run only if the
                    // same block is now there.
                    BlockState placedState = world.m_8055_(placementPos);

                    if (placedState.m_60713_(desiredState.m_60734_())) {
                        placedState = updateBlockStateFromTag(placementPos, world, heldItem, placedState);
                        updateCustomBlockEntityTag(world, player, placementPos, heldItem);
                        placedState.m_60734_().m_6402_(world, placementPos, placedState, player, heldItem);
                    }

                    world.m_220407_(GameEvent.f_157797_, placementPos, GameEvent.Context.m_223719_(player, placedState));
                    SoundType sound = placedState.getSoundType(world, placementPos, context.m_43723_());
                    // Volume is the sound type's volume plus one, halved, and pitch is its pitch
                    // times 0.8, so 1.0 and 1.0 play at 1.0 and 0.8.
                    world.m_5594_(player, placementPos, getPlaceSound(placedState, world, placementPos, context.m_43723_()), SoundSource.BLOCKS, (sound.m_56773_() + 1.0F) / 2.0F, sound.m_56774_() * 0.8F);

                    // A null player always reduces the stack by one; otherwise the player's
                    // f_35937_ ability flag decides.
                    if (player == null || !player.m_150110_().f_35937_) {
                        heldItem.m_41774_(1);
                    }

                    return InteractionResult.SUCCESS;
                }
            }
        }
    }

    private static boolean doPlaceBlock(BlockPlaceContext context, BlockState desiredState, BlockPos placementPos) {
        return context.m_43725_().m_7731_(placementPos, desiredState, 11);
    }

    /**
     * Merges the item's BlockEntityTag into the block entity at position; true only when that
     * changed its saved data, false with no server, tag, block entity, or a rejected player.
     */
    public static boolean updateCustomBlockEntityTag(Level world, Player player, BlockPos position, ItemStack itemStack) {
        MinecraftServer server = world.m_7654_();
        if (server == null) {
            return false;
        } else {
            CompoundTag blockEntityDataTag = getBlockEntityData(itemStack);
            if (blockEntityDataTag != null) {
                BlockEntity blockEntity = world.m_7702_(position);
                if (blockEntity != null) {
                    if (!world.f_46443_ && blockEntity.m_6326_() && (player == null || !player.m_36337_())) {
                        return false;
                    }

                    CompoundTag currentEntityTag = blockEntity.m_187482_();
                    // Merging into a copy keeps currentEntityTag intact for the comparison below;
                    // merging into it directly would make the two always equal.
                    CompoundTag newEntityTag = currentEntityTag.m_6426_();
                    newEntityTag.m_128391_(blockEntityDataTag);

                    if (!newEntityTag.equals(currentEntityTag)) {
                        blockEntity.m_142466_(newEntityTag);
                        blockEntity.m_6596_();
                        return true;
                    }
                }
            }
            return false;
        }
    }

    private static CompoundTag getBlockEntityData(ItemStack stack) {
        return stack.m_41737_("BlockEntityTag");
    }

    /**
     * Parses valueStr with the property's own parser; a value it rejects leaves currentState
     * unchanged.
     */
    private static <T extends Comparable<T>> BlockState updateState(BlockState currentState, Property<T> property, String valueStr) {
        return property.m_6215_(valueStr).map(value -> currentState.m_61124_(property, value)).orElse(currentState);
    }

    /**
     * Applies each BlockStateTag key that names a property of the placed block, skipping unknown
     * keys, and writes back with flag 2 only when the state differs; an item with no tag changes
     * nothing.
     */
    private static BlockState updateBlockStateFromTag(BlockPos position, Level world, ItemStack item, BlockState currentState) {
        BlockState updatedState = currentState;
        CompoundTag itemTag = item.m_41783_();
        if (itemTag != null) {
            CompoundTag blockStateTag = itemTag.m_128469_("BlockStateTag");
            StateDefinition<Block, BlockState> stateDefinition = currentState.m_60734_().m_49965_();

            for (String key : blockStateTag.m_128431_()) {
                Property<?> property = stateDefinition.m_61081_(key);
                if (property != null) {
                    String propertyValue = blockStateTag.m_128423_(key).m_7916_();
                    updatedState = updateState(updatedState, property, propertyValue);
                }
            }
        }

        if (!updatedState.equals(currentState)) {
            world.m_7731_(position, updatedState, 2);
        }

        return updatedState;
    }

    private static SoundEvent getPlaceSound(BlockState state, Level world, BlockPos position, Player player) {
        return state.getSoundType(world, position, player).m_56777_();
    }
}
