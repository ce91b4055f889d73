/*
 * Tests copper relays: charging beside a battery, pairing two charged relays with an amethyst
 * piece, and carrying signals between bound partners. One server, level and player are shared by
 * all tests through @BeforeAll, so each test keeps its blocks in its own x range. heard records
 * only the sounds made during an action, each as its name plus its integer x, so tests can tell
 * which relay played it. piece clicks a charged relay with two amethyst shards and takes the
 * amethyst piece this produces out of the inventory.
 */
package net.zalranix.copperworks;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.core.Direction.*;

import java.util.List;
import org.junit.jupiter.api.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.ModLoader;
import net.zalranix.copperworks.block.CopperBatteryBlock;
import net.zalranix.copperworks.init.*;

class CopperRelayTest {
	static MinecraftServer server;

	static ServerLevel level;

	static ServerPlayer alex;

	/**
	 * The trailing space is there because heard appends the x after it.
	 */
	static final String STEP = "minecraft:block.amethyst_block.step ";

	@BeforeAll
	static void start() {
		server = ModLoader.get().startServer();
		level = server.m_129783_();
		alex = server.addPlayer("Alex", 0.5, 65, 0.5);
	}

	static BlockPos position(int x, int y, int z) {
		return new BlockPos(x, y, z);
	}

	static void put(BlockPos position, BlockState state) {
		level.m_7731_(position, state, 3);
	}

	static void put(BlockPos position, Block block) {
		put(position, block.m_49966_());
	}

	static Block blockAt(BlockPos position) {
		return level.m_8055_(position).m_60734_();
	}

	static CompoundTag data(BlockPos position) {
		// Relays keep their state in the block entity's persistent data, where ccrX, ccrY and ccrZ
		// hold a partner position.
		return level.m_7702_(position).getPersistentData();
	}

	static List<Double> storedPosition(CompoundTag tag) {
		return List.of(tag.m_128459_("ccrX"), tag.m_128459_("ccrY"), tag.m_128459_("ccrZ"));
	}

	static Block chargedRelay() {
		return CopperworksModBlocks.CHARGED_COPPER_RELAY.get();
	}

	static void charge(BlockPos... positions) {
		for (BlockPos position : positions)
			put(position, chargedRelay());
	}

	static InteractionResult click(BlockPos position, ItemStack held) {
		alex.m_8061_(EquipmentSlot.MAINHAND, held);
		BlockState state = level.m_8055_(position);
		return state.m_60734_().m_6227_(state, level, position, alex, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(position), UP, position, false));
	}

	static List<String> heard(Runnable action) {
		int before = level.sounds.size();
		action.run();
		// Reads only the entries added during the action and removes none, since the list is
		// shared by all tests.
		return level.sounds.subList(before, level.sounds.size()).stream().map(sound -> sound.sound() + " " + (int) sound.x()).toList();
	}

	static ItemStack piece(BlockPos relay) {
		ItemStack shards = new ItemStack(Items.f_151049_, 2);
		assertEquals(List.of(STEP + relay.m_123341_()), heard(() -> assertEquals(SUCCESS, click(relay, shards))));
		// One of the two shards is used up.
		assertEquals(1, shards.m_41613_());
		var inventory = alex.m_150109_().f_35974_;
		ItemStack piece = inventory.stream().filter(stack -> stack.m_41720_() == CopperworksModItems.AMETHYST_PIECE.get()).findFirst().orElseThrow();
		// Clearing the slot leaves the returned stack as the only place the piece is held.
		inventory.set(inventory.indexOf(piece), ItemStack.f_41583_);
		assertEquals(1, piece.m_41613_());
		return piece;
	}

	@Test
	void amethystPiecePairsTwoChargedRelays() {
		BlockPos first = position(3, 64, -2), second = position(10, 64, 5);
		charge(first, second);
		data(first).m_128359_("kept", "yes");
		ItemStack piece = piece(first);
		// The piece stores the first relay's coordinates as doubles.
		assertEquals(List.of(3.0, 64.0, -2.0), storedPosition(piece.m_41783_()));
		// Using the piece on the second relay plays a step at x 10 and then at x 3, consumes the
		// piece, binds both relays, and writes each relay's position into the other's data.
		assertEquals(List.of(STEP + 10, STEP + 3), heard(() -> assertEquals(SUCCESS, click(second, piece))));
		assertTrue(piece.m_41619_());
		Block bound = CopperworksModBlocks.BOUND_COPPER_RELAY.get();
		assertEquals(List.of(bound, bound), List.of(blockAt(first), blockAt(second)));
		assertEquals(List.of(10.0, 64.0, 5.0), storedPosition(data(first)));
		assertEquals(List.of(3.0, 64.0, -2.0), storedPosition(data(second)));
		// Unrelated data on the first relay survives the binding.
		assertEquals("yes", data(first).m_128461_("kept"));
	}

	@Test
	void relayChargesOnlyAlongABatterysAxis() {
		Block relay = CopperworksModBlocks.COPPER_RELAY.get();
		BlockState battery = CopperworksModBlocks.COPPER_BATTERY.get().m_49966_().m_61124_(CopperBatteryBlock.FACING, EAST);
		BlockPos wallBattery = position(40, 70, 0), floorBattery = position(50, 70, 0);
		put(wallBattery, battery.m_61124_(CopperBatteryBlock.FACE, AttachFace.WALL));
		put(floorBattery, battery.m_61124_(CopperBatteryBlock.FACE, AttachFace.FLOOR));
		// A relay west of the east-facing wall battery charges, and so does one above the floor
		// battery. Relays south of the wall battery, north of the floor battery, or far from both
		// play no charge sound.
		assertEquals(List.of("copperworks:charge 39"), heard(() -> put(wallBattery.m_121945_(WEST), relay)));
		assertEquals(List.of("copperworks:charge 50"), heard(() -> put(floorBattery.m_121945_(UP), relay)));
		assertEquals(List.of(), heard(() -> {
			put(wallBattery.m_121945_(SOUTH), relay);
			put(floorBattery.m_121945_(NORTH), relay);
			put(position(60, 90, 0), relay);
		}));
	}

	@Test
	void sameRelayOrOtherItemPasses() {
		BlockPos relay = position(20, 64, 0);
		charge(relay);
		ItemStack piece = piece(relay);
		assertEquals(List.of(), heard(() -> {
			// Clicking the piece on its own relay, clicking with another item or with nothing all
			// pass silently and change nothing.
			assertEquals(PASS, click(relay, piece));
			assertEquals(PASS, click(relay, new ItemStack(Items.WOODEN_PICKAXE)));
			assertEquals(PASS, click(relay, ItemStack.f_41583_));
		}));
		assertEquals(1, piece.m_41613_());
		assertEquals(chargedRelay(), blockAt(relay));
	}

	@Test
	void pieceOfAVanishedRelayBreaks() {
		BlockPos vanished = position(25, 64, 0), remaining = position(30, 64, 0);
		charge(vanished, remaining);
		ItemStack piece = piece(vanished);
		put(vanished, Blocks.f_50016_);
		// With its relay gone, using the piece plays glass break at the remaining relay and
		// consumes the piece. That relay stays charged and gets no partner stored.
		assertEquals(List.of("minecraft:block.glass.break 30"), heard(() -> assertEquals(SUCCESS, click(remaining, piece))));
		assertTrue(piece.m_41619_());
		assertEquals(chargedRelay(), blockAt(remaining));
		assertFalse(data(remaining).m_128441_("ccrX"));
	}

	@Test
	void chargedRelayGivesStrongestSignalItReceives() {
		BlockPos relay = position(60, 70, 0);
		charge(relay);
		// With nothing beside it the relay gives 0; a redstone block beside it raises the output
		// to 15.
		assertEquals(0, level.m_277185_(relay, UP));
		put(relay.m_121945_(EAST), Blocks.f_50330_);
		assertEquals(15, level.m_277185_(relay, UP));
	}

	// A floor battery beside the far relay, with a lightning rod and a redstone block above it,
	// switches the redstone block only on a block update while it receives a signal; the far relay
	// gives that signal at once but sends the update only on its tick.
	@Test
	void boundRelayCarriesItsPartnersSignal() {
		// source feeds the near relay. The battery is north of the far relay, with the rod and
		// target stacked above it.
		BlockPos near = position(70, 70, 0), far = position(80, 70, 0), source = near.m_121945_(EAST);
		BlockPos battery = far.m_121945_(NORTH), target = battery.m_7494_().m_7494_();
		charge(near, far);
		// Pairs the two relays by using near's piece on far.
		click(far, piece(near));
		put(battery, CopperworksModBlocks.COPPER_BATTERY.get().m_49966_().m_61124_(CopperBatteryBlock.FACE, AttachFace.FLOOR));
		put(battery.m_7494_(), Blocks.f_152587_.m_49966_().m_61124_(DirectionalBlock.f_52588_, UP));
		put(target, Blocks.f_50330_);
		assertFalse(level.m_276867_(battery));
		put(source, Blocks.f_50330_);
		assertTrue(level.m_276867_(battery));
		assertEquals(Blocks.f_50330_, blockAt(target), "the battery has not been told yet");
		// Within 11 ticks the far relay's tick has run and the battery has switched the target.
		server.tick(11);
		assertEquals(CopperworksModBlocks.DEACTIVATED_REDSTONE_BLOCK.get(), blockAt(target), "the far relay's tick told the battery");
		put(source, Blocks.f_50016_);
		server.tick(11);
		// Once the source is gone, the battery loses its signal within another 11 ticks.
		assertFalse(level.m_276867_(battery));
	}
}
