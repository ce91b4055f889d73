/*
 * Copper relay that a radio item can be bound to, and that pulses on a flag. Using it with the
 * radio in hand writes this block's coordinates and dimension into the item's tag and plays the
 * radio_bound sound. A 10-tick scheduled tick started at placement runs the shared relay update
 * procedure, then clears the block entity's triggered flag and reschedules. m_6378_ gives 15 only
 * while that flag is true. This class only reads and clears the flag; nothing here sets it.
 */
package net.zalranix.copperworks.block;

import net.zalranix.copperworks.block.entity.BoundCopperRelayRadioBlockEntity;
import net.zalranix.copperworks.init.CopperworksModItems;
import net.zalranix.copperworks.procedures.BoundCopperRelayUpdateTickProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Relay a radio can be bound to. While its persistent triggered flag is set it gives a signal
 * of 15; the next update tick clears the flag, so one radio press gives one pulse.
 */
public class BoundCopperRelayRadioBlock extends Block implements EntityBlock {
	public BoundCopperRelayRadioBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154663_).m_60913_(5f, 6f).m_60999_());
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 1;
		return false;
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// super's result is dropped; only the checks below decide what is returned.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		ItemStack radio = entity.m_21205_();
		// Any item other than the radio returns PASS, so the tag is left alone.
		if (radio.m_41720_() != CopperworksModItems.RADIO.get())
			return InteractionResult.PASS;
		// Bind the radio to this relay: block position and dimension id
		radio.m_41784_().m_128347_("bcrX", Math.floor(pos.m_123341_()));
		// Each coordinate is already an int, so Math.floor changes nothing and the value is stored
		// widened to a double, e.g. 12 becomes 12.0.
		radio.m_41784_().m_128347_("bcrY", Math.floor(pos.m_123342_()));
		radio.m_41784_().m_128347_("bcrZ", Math.floor(pos.m_123343_()));
		// Using the relay again overwrites all four keys, so one radio holds a single binding at a
		// time.
		radio.m_41784_().m_128359_("bcrDimension", world.m_46472_().m_135782_().toString());
		// m_5776_ picks the branch. One path plays through the level with a null player source,
		// the other plays at the block's coordinates. Both use volume 1 and pitch 1.
		if (!world.m_5776_())
			world.m_5594_(null, pos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("copperworks:radio_bound")), SoundSource.BLOCKS, 1, 1);
		else
			world.m_7785_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("copperworks:radio_bound")), SoundSource.BLOCKS, 1, 1, false);
		// SUCCESS is returned from both branches once the radio has been bound.
		return InteractionResult.SUCCESS;
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		// Neighbours are updated while the flag still holds, then it is cleared; the next tick's
		// update ends the pulse.
		BoundCopperRelayUpdateTickProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
		BlockEntity blockEntity = world.m_7702_(pos);
		// With no block entity the clear is skipped, and a flag that is already false is left as
		// is.
		if (blockEntity != null && blockEntity.getPersistentData().m_128471_("triggered"))
			blockEntity.getPersistentData().m_128379_("triggered", false);
		// The reschedule runs whether or not the flag was set, so the 10-tick check keeps going.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public boolean m_7899_(BlockState blockstate) {
		return true;
	}

	@Override
	public int m_6378_(BlockState blockstate, BlockGetter blockAccess, BlockPos pos, Direction direction) {
		BlockEntity blockEntity = blockAccess.m_7702_(pos);
		// Every side gets the same value, and a missing block entity gives 0.
		return blockEntity != null && blockEntity.getPersistentData().m_128471_("triggered") ? 15 : 0;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new BoundCopperRelayRadioBlockEntity(pos, state);
	}
}
