/*
 * Tests the copper lever: placing it on each face of a stone, clicking it on for 60 ticks, the
 * signals it gives, and what happens when its supporting block goes. Field initialisers give each
 * test instance its own server, and the instance initialiser places the stone before any test body
 * runs. lit builds the on-block state with the same face, facing and waterlogging as a given off
 * state, so tests can compare states by identity.
 */
package net.zalranix.copperworks;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.level.block.state.properties.AttachFace.*;
import static net.zalranix.copperworks.block.CopperLeverBlock.*;
import static net.zalranix.copperworks.init.CopperworksModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.*;

import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.ModLoader;

class CopperLeverTest {
	/**
	 * The default lever spot is the stone's north neighbour.
	 */
	static final BlockPos STONE_POSITION = new BlockPos(0, 64, 0), LEVER_POSITION = STONE_POSITION.m_121945_(NORTH);

	static final BlockState AIR = Blocks.f_50016_.m_49966_(), STONE = Blocks.STONE.m_49966_();

	/**
	 * Each test instance runs these initialisers, so every test starts on its own server with its
	 * own stone.
	 */
	MinecraftServer server = ModLoader.get().startServer();

	ServerLevel level = server.m_129783_();

	ServerPlayer alex = server.addPlayer("Alex", 0.5, 70, 3.5);

	Block lever = COPPER_LEVER.get(), leverOn = COPPER_LEVER_ON.get();

	{
		set(STONE_POSITION, STONE);
	}

	void set(BlockPos position, BlockState state) {
		level.m_7731_(position, state, 3);
	}

	BlockState stateAt(BlockPos position) {
		return level.m_8055_(position);
	}

	InteractionResult place(Direction side) {
		ItemStack stack = new ItemStack(lever);
		// The hit always names STONE_POSITION, so side alone decides where the lever lands: the
		// stone's neighbour on that side.
		return stack.m_41720_().m_6225_(new UseOnContext(level, alex, InteractionHand.MAIN_HAND, stack, new BlockHitResult(new Vec3(0, 64, 0), side, STONE_POSITION, false)));
	}

	InteractionResult click(BlockPos position) {
		BlockState state = stateAt(position);
		return state.m_60734_().m_6227_(state, level, position, alex, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 64, 0), UP, position, false));
	}

	BlockState lit(BlockState state) {
		// Copying all three properties gives exactly the on-state that matches state.
		return leverOn.m_49966_().m_61124_(FACE, state.m_61143_(FACE)).m_61124_(FACING, state.m_61143_(FACING)).m_61124_(WATERLOGGED, state.m_61143_(WATERLOGGED));
	}

	@Test
	void clickLightsLeverThatPowersItsBlockFor60Ticks() {
		// The battery is east of the stone, the rod east of the battery, and the target two steps
		// east of the battery.
		BlockPos battery = STONE_POSITION.m_121945_(EAST), target = battery.m_7918_(2, 0, 0);
		set(battery, COPPER_BATTERY.get().m_49966_().m_61124_(FACING, EAST));
		set(battery.m_121945_(EAST), Blocks.f_152587_.m_49966_().m_61124_(DirectionalBlock.f_52588_, EAST));
		set(target, Blocks.f_50330_.m_49966_());
		place(NORTH);
		assertFalse(level.m_276867_(battery));
		assertEquals(InteractionResult.SUCCESS, click(LEVER_POSITION));
		assertSame(leverOn.m_49966_(), stateAt(LEVER_POSITION));
		assertEquals(15, level.m_277086_(battery));
		// Power reaches the battery through the stone as soon as the lever is clicked, and the
		// target switches at once.
		assertSame(DEACTIVATED_REDSTONE_BLOCK.get(), stateAt(target).m_60734_(), "battery told through the stone");
		// After 59 ticks the lever is still on, and the 60th tick turns it off.
		server.tick(59);
		assertSame(leverOn, stateAt(LEVER_POSITION).m_60734_());
		server.tick();
		assertSame(lever.m_49966_(), stateAt(LEVER_POSITION));
		assertFalse(level.m_276867_(battery));
		// Exactly two copper place sounds at pitch 0.6 are recorded over the whole test.
		assertEquals(2, level.sounds.stream().filter(sound -> sound.sound().equals("minecraft:block.copper.place") && sound.pitch() == 0.6f).count());
	}

	@Test
	void wallFloorAndCeilingLeversKeepFaceAndFacingAndNeedTheirBlock() {
		// With this rotation, floor and ceiling levers face west.
		alex.m_146922_(90);
		for (Direction side : Direction.values()) {
			BlockPos position = STONE_POSITION.m_121945_(side);
			assertEquals(InteractionResult.SUCCESS, place(side));
			BlockState state = stateAt(position);
			// The top side gives a floor lever, the bottom a ceiling lever, and each horizontal
			// side a wall lever facing that side.
			assertEquals(side == UP ? FLOOR : side == DOWN ? CEILING : WALL, state.m_61143_(FACE), "" + side);
			assertEquals(side.m_122434_() == Axis.Y ? WEST : side, state.m_61143_(FACING));
			click(position);
			assertSame(lit(state), stateAt(position));
			server.tick(60);
			// After 60 ticks the state is identical to the placed one, so switching off keeps
			// face, facing and waterlogging.
			assertSame(state, stateAt(position));
		}
		// Placing and then removing a block in front of the north lever must not drop it.
		BlockPos inFront = LEVER_POSITION.m_121945_(NORTH);
		set(inFront, STONE);
		set(inFront, AIR);
		assertSame(lever, stateAt(LEVER_POSITION).m_60734_(), "a block in front does not hold it");
		// The north lever is lit before the stone goes, so the removal has to take lit and unlit
		// levers alike.
		click(LEVER_POSITION);
		set(STONE_POSITION, AIR);
		for (Direction side : Direction.values())
			assertSame(AIR, stateAt(STONE_POSITION.m_121945_(side)), "" + side);
		// With no stone, placing fails and leaves the spot empty.
		assertEquals(InteractionResult.FAIL, place(NORTH));
		assertSame(AIR, stateAt(LEVER_POSITION));
		// The lit lever's loot is the plain lever item.
		assertSame(lever.m_5456_(), leverOn.m_49635_(leverOn.m_49966_(), new LootParams.Builder(level)).get(0).m_41720_());
	}

	@Test
	void litLeverGivesWeak15EverySideAndStrong15OnlyIntoItsBlock() {
		// Every state of the lit block is checked, covering all faces, facings and waterlogging.
		for (BlockState state : leverOn.m_49965_().m_61056_()) {
			AttachFace face = state.m_61143_(FACE);
			// towardsBlock is the side expected to carry strong power: UP for a floor lever, DOWN
			// for a ceiling lever, and the facing for a wall lever.
			Direction towardsBlock = face == FLOOR ? UP : face == CEILING ? DOWN : state.m_61143_(FACING);
			for (Direction side : Direction.values()) {
				assertEquals(15, state.m_60746_(level, STONE_POSITION, side));
				assertEquals(side == towardsBlock ? 15 : 0, state.m_60775_(level, STONE_POSITION, side));
			}
		}
		BlockPos leverPosition = STONE_POSITION.m_7495_(), above = STONE_POSITION.m_7494_(), east = leverPosition.m_121945_(EAST);
		// A waterlogged ceiling lever sits under the stone, with a second stone below the lever.
		BlockState unlit = lever.m_49966_().m_61124_(FACE, CEILING).m_61124_(FACING, EAST).m_61124_(WATERLOGGED, true);
		set(leverPosition, unlit);
		set(leverPosition.m_7495_(), STONE);
		assertEquals(0, level.m_277086_(above) + level.m_277086_(east));
		click(leverPosition);
		assertSame(lit(unlit), stateAt(leverPosition));
		assertEquals(15, level.m_277086_(above));
		assertEquals(15, level.m_277086_(east));
		// Two below the lever, past the lower stone, no power arrives.
		assertEquals(0, level.m_277086_(leverPosition.m_7918_(0, -2, 0)), "weak power does not pass the stone below");
		server.tick(60);
		assertSame(unlit, stateAt(leverPosition));
		assertEquals(0, level.m_277086_(above));
	}
}
