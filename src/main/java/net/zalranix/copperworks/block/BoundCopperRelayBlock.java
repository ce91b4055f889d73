/*
 * Copper relay that outputs whatever value a partner position produces. Placing it starts a
 * 10-tick scheduled tick that runs BoundCopperRelayUpdateTickProcedure and reschedules itself.
 * m_6378_ reads the partner's coordinates from the block entity and passes them to
 * ChargedCopperRelayEmittedRedstonePowerProcedure. The pairing is held only in the block entity
 * made by m_142194_, not in the block state.
 */
package net.zalranix.copperworks.block;

import net.zalranix.copperworks.block.entity.BoundCopperRelayBlockEntity;
import net.zalranix.copperworks.procedures.BoundCopperRelayUpdateTickProcedure;
import net.zalranix.copperworks.procedures.ChargedCopperRelayEmittedRedstonePowerProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Half of a bound pair: emits what its partner relay receives, the partner's position being
 * kept in this block entity's persistent ccrX, ccrY and ccrZ.
 */
public class BoundCopperRelayBlock extends Block implements EntityBlock {
	public BoundCopperRelayBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154663_).m_60913_(5f, 6f).m_60999_());
	}

	/**
	 * Only a PickaxeItem got through the inventory's m_36056_ qualifies, and its tier's m_6604_
	 * must be at least 1. Any other item, or a tier value of 0, gives false.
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
		// The first scheduled tick comes 10 ticks after placement, and m_213897_ keeps the chain
		// going from then on.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The procedure gets the level and the int coordinates only, not the state or the block
		// entity.
		BoundCopperRelayUpdateTickProcedure.execute(world, x, y, z);
		// Reschedule so the procedure keeps running every 10 ticks
		world.m_186460_(pos, this, 10);
	}

	@Override
	public boolean m_7899_(BlockState blockstate) {
		return true;
	}

	@Override
	public int m_6378_(BlockState blockstate, BlockGetter blockAccess, BlockPos pos, Direction direction) {
		BlockEntity blockEntity = blockAccess.m_7702_(pos);
		// An unpaired relay, with no partner stored, gives no signal.
		if (blockEntity == null || !blockEntity.getPersistentData().m_128441_("ccrX") || !(blockAccess instanceof LevelAccessor world))
			return 0;
		CompoundTag data = blockEntity.getPersistentData();
		// Only ccrX is checked above, so ccrY and ccrZ are read as stored. The procedure's double
		// is cut to an int, so 14.7 gives 14. The direction is ignored, so every side gives the
		// same value.
		return (int) ChargedCopperRelayEmittedRedstonePowerProcedure.execute(world, data.m_128459_("ccrX"), data.m_128459_("ccrY"), data.m_128459_("ccrZ"));
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new BoundCopperRelayBlockEntity(pos, state);
	}
}
