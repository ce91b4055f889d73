/*
 * Exercises the radio item and its commands on a fresh test server: chat relayed through a radio
 * command, range cycling, pulsing a bound relay, the radio and radio-fox commands with their
 * permission gate, and the fox procedure. start() runs before every test and builds the server,
 * level and player Alex, so no test sees another's messages, sounds or command log. The helpers
 * route all item use through Alex's main hand and all commands through the server's dispatcher,
 * and tests read results only from the messages, sounds and commandLog the server records.
 */
package net.zalranix.copperworks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.ModLoader;
import net.zalranix.copperworks.init.*;
import net.zalranix.copperworks.procedures.RadioRightclickedProcedure;

class RadioTest {
	MinecraftServer server;

	ServerLevel level;

	ServerPlayer alex;

	@BeforeEach
	void start() {
		server = ModLoader.get().startServer();
		level = server.m_129783_();
		alex = server.addPlayer("Alex", 0.5, 65, 0.5);
	}

	/**
	 * Puts a new radio in the holder's main hand and returns that stack, so a test can set tags on
	 * it such as rangeMultiplier or bcrDimension.
	 */
	ItemStack radio(LivingEntity holder) {
		ItemStack radio = new ItemStack(CopperworksModItems.RADIO.get());
		holder.m_8061_(EquipmentSlot.MAINHAND, radio);
		return radio;
	}

	List<String> said(ServerPlayer player) {
		return player.messages.stream().map(message -> message.getString()).toList();
	}

	List<String> sounds() {
		return level.sounds.stream().map(sound -> sound.sound()).toList();
	}

	void use() {
		CopperworksModItems.RADIO.get().m_7203_(level, alex, InteractionHand.MAIN_HAND);
	}

	/**
	 * Runs the line through the dispatcher with the given source and returns its result; the tests
	 * below expect 0 when the line is refused.
	 */
	int run(CommandSourceStack source, String line) {
		return server.m_129892_().m_230957_(source, line);
	}

	int run(String line) {
		return run(server.m_129893_(), line);
	}

	<T extends Entity> T spawn(EntityType<T> type, int x) {
		// Every spawn is at y 65 and z 20, so two spawned mobs differ only along x: fox at 20 and
		// a mob at 32 are 12 blocks apart, at 24 only 4.
		return type.m_262496_(level, new BlockPos(x, 65, 20), MobSpawnType.COMMAND);
	}

	/**
	 * The source's text name is always "Bo", whichever player is passed; the permission level is
	 * the only other thing the tests vary.
	 */
	CommandSourceStack as(ServerPlayer player, int permission) {
		return new CommandSourceStack(player, player.m_20182_(), player.m_20155_(), level, permission, "Bo", player.m_5446_(), server, player);
	}

	@Test
	void chatWithRadioReachesPlayersInRange() {
		// Steve is 10 blocks from Alex and 90 from Bob; with rangeMultiplier 1 Steve's chat
		// becomes one radio command limited to distance ..32.0, which reaches Alex but not Bob.
		ServerPlayer steve = server.addPlayer("Steve", 10.5, 65, 0.5);
		ServerPlayer bob = server.addPlayer("Bob", 100.5, 65, 0.5);
		radio(steve).m_41784_().m_128347_("rangeMultiplier", 1);
		server.chat(steve, "hello");
		assertEquals(List.of("execute as @s at @s run radio @a[distance=..32.0] hello"), server.commandLog);
		assertEquals(List.of("[Radio] <Steve> hello"), said(alex));
		assertEquals(List.of(), said(bob));
		// With the radio gone from Steve's hand, chat must stay plain: the command log keeps its
		// single entry and Bob gets the normal chat line.
		steve.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
		server.chat(steve, "plain");
		assertEquals(1, server.commandLog.size());
		assertEquals(List.of("<Steve> plain"), said(bob));
	}

	@Test
	void rangeCyclesAndWraps() {
		ItemStack radio = radio(alex);
		for (int i = 0; i < 6; i++)
			use();
		// Six presses step 32, 64, 128, 256, 512 and then wrap to 16, so the range starts at 16
		// and doubles up to 512.
		assertEquals(List.of(32, 64, 128, 256, 512, 16).stream().map(range -> "Range set to " + range + " blocks").toList(), said(alex));
		assertEquals(8, alex.m_36335_().cooldowns.get(radio.m_41720_()));
		assertTrue(alex.f_20911_ && alex.f_20912_ == InteractionHand.MAIN_HAND);
		// Even with a bound dimension set and m_20260_(true), a press only cycles the range: 16
		// wraps to 32 for the seventh message and no command is logged.
		radio.m_41784_().m_128359_("bcrDimension", "minecraft:overworld");
		alex.m_20260_(true);
		use();
		assertEquals("Range set to 32 blocks", said(alex).get(6));
		assertEquals(List.of(), server.commandLog);
	}

	@Test
	void radioPressPulsesItsBoundRelay() {
		BlockPos position = new BlockPos(4, 70, -9);
		BlockState relay = CopperworksModBlocks.BOUND_COPPER_RELAY_RADIO.get().m_49966_();
		level.m_7731_(position, relay, 3);
		ItemStack radio = radio(alex);
		BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(position), Direction.UP, position, false);
		// Using the relay block with a radio in hand stores the relay's coordinates as doubles
		// plus its dimension in the radio's tag and plays radio_bound once.
		relay.m_60734_().m_6227_(relay, level, position, alex, InteractionHand.MAIN_HAND, hit);
		var tag = radio.m_41784_();
		assertEquals(List.of(4.0, 70.0, -9.0, "minecraft:overworld"),
				List.of(tag.m_128459_("bcrX"), tag.m_128459_("bcrY"), tag.m_128459_("bcrZ"), tag.m_128461_("bcrDimension")));
		assertEquals(List.of("copperworks:radio_bound"), sounds());
		assertEquals(0, level.m_277185_(position, Direction.UP));
		// A press sends 15 from the bound relay and plays radio_bound again; ten ticks later the
		// signal is back to 0.
		use();
		assertEquals(15, level.m_277185_(position, Direction.UP));
		assertEquals(List.of("copperworks:radio_bound", "copperworks:radio_bound"), sounds());
		server.tick(10);
		assertEquals(0, level.m_277185_(position, Direction.UP));
		// Once the block at the bound position is replaced, a press plays radio_fail instead and
		// sends Alex no chat message.
		level.m_7731_(position, Blocks.f_50016_.m_49966_(), 3);
		use();
		assertEquals("copperworks:radio_fail", sounds().get(2));
		assertEquals(List.of(), said(alex));
	}

	@Test
	void radioCommandsDeliverReportAndAreGated() {
		// Server-run commands speak as <Server>; radio-fox with @a reaches Bo too, and an unknown
		// target only leaves "No player was found" on the console.
		ServerPlayer bo = server.addPlayer("Bo", 3, 65, 0);
		run("radio Alex hello from base");
		assertEquals(List.of("[Radio] <Server> hello from base"), said(alex));
		run("radio-fox @a Screeeek!");
		assertEquals(List.of("[Radio] <Server> Screeeek!"), said(bo));
		run("radio Nobody hi");
		assertEquals(List.of("No player was found"), server.consoleOutput);
		// Each command is tried at permission 1 and then 2: only level 2 delivers, giving Alex two
		// "<Bo> hi" lines, while the two level-1 runs each give Bo an "Unknown" reply.
		for (String command : List.of("radio Alex hi", "radio-fox Alex hi")) {
			run(as(bo, 1), command);
			run(as(bo, 2), command);
		}
		assertEquals(List.of("[Radio] <Server> hello from base", "[Radio] <Server> Screeeek!", "[Radio] <Bo> hi", "[Radio] <Bo> hi"), said(alex));
		assertEquals(2, said(bo).stream().filter(message -> message.startsWith("Unknown")).count());
	}

	@Test
	void commandLinesTheServerRefuses() {
		BlockPos position = new BlockPos(4, 70, -9);
		level.m_7731_(position, CopperworksModBlocks.BOUND_COPPER_RELAY_RADIO.get().m_49966_(), 3);
		// help is not registered here and the relay holds no block entity, so both runs return 0
		// and leave one console error each, in that order.
		assertEquals(0, run("help"));
		assertEquals(0, run("data modify block 4 71 -9 ForgeData.triggered set value 1b"));
		assertEquals(List.of("Unknown or incomplete command", "The target block is not a block entity"), server.consoleOutput);
		// The relay does stand at 4 70 -9, so the unless test fails, nothing runs and Alex gets no
		// message.
		assertEquals(0, run("execute unless block 4 70 -9 copperworks:bound_copper_relay_radio run radio Alex hi"));
		assertEquals(List.of(), said(alex));
	}

	@Test
	void foxCallsOutOnlyWithAMonsterNear() {
		Fox fox = spawn(EntityType.FOX, 20);
		ItemStack radio = radio(fox);
		spawn(EntityType.f_20501_, 32);
		// A mob 12 blocks from the fox leaves the procedure returning true with no command; one 4
		// blocks away makes it return false and log a single radio-fox call, range 16, with one of
		// four cries.
		assertTrue(RadioRightclickedProcedure.execute(level, 20.5, 65, 20.5, fox, radio));
		assertEquals(List.of(), server.commandLog);
		spawn(EntityType.f_20501_, 24);
		assertFalse(RadioRightclickedProcedure.execute(level, 20.5, 65, 20.5, fox, radio));
		assertEquals(1, server.commandLog.size());
		assertTrue(server.commandLog.get(0).matches("execute as @s at @s run radio-fox @a\\[distance=\\.\\.16\\.0] (Screeeek|Aaarrgghh|Skreeee|Eeeeeek)!"));
	}
}
