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
import net.minecraft.world.item.ItemStack;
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

	ItemStack radio(LivingEntity p) {
		ItemStack s = new ItemStack(CopperworksModItems.RADIO.get());
		p.m_8061_(EquipmentSlot.MAINHAND, s);
		return s;
	}

	List<String> said(ServerPlayer p) {
		return p.messages.stream().map(c -> c.getString()).toList();
	}

	void use() {
		CopperworksModItems.RADIO.get().m_7203_(level, alex, InteractionHand.MAIN_HAND);
	}

	void run(CommandSourceStack s, String line) {
		server.m_129892_().m_230957_(s, line);
	}

	<T extends Entity> T spawn(EntityType<T> t, int x) {
		return t.m_262496_(level, new BlockPos(x, 65, 20), MobSpawnType.COMMAND);
	}

	void run(String line) {
		run(server.m_129893_(), line);
	}

	CommandSourceStack as(ServerPlayer p, int perm) {
		return new CommandSourceStack(p, p.m_20182_(), p.m_20155_(), level, perm, "Bo", p.m_5446_(), server, p);
	}

	@Test
	void chatWithRadioIsSentOverTheRadio() {
		radio(alex).m_41784_().m_128347_("rangeMultiplier", 1);
		server.chat(alex, "hello");
		assertEquals(List.of("execute as @s at @s run radio @a[distance=..32.0] hello"), server.commandLog);
		assertEquals(List.of(), said(alex));
		alex.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
		server.chat(alex, "plain");
		assertEquals(1, server.commandLog.size());
		assertEquals(List.of("<Alex> plain"), said(alex));
	}

	@Test
	void rangeCyclesAndWraps() {
		ItemStack s = radio(alex);
		for (int i = 0; i < 6; i++)
			use();
		assertEquals(List.of(32, 64, 128, 256, 512, 16).stream().map(r -> "Range set to " + r + " blocks").toList(), said(alex));
		assertEquals(8, alex.m_36335_().cooldowns.get(s.m_41720_()));
		assertTrue(alex.f_20911_ && alex.f_20912_ == InteractionHand.MAIN_HAND);
		s.m_41784_().m_128359_("bcrDimension", "minecraft:overworld");
		alex.m_20260_(true);
		use();
		assertEquals("Range set to 32 blocks", said(alex).get(6));
		assertEquals(List.of(), server.commandLog);
	}

	@Test
	void bindingAndTriggerLines() {
		BlockPos pos = new BlockPos(4, 70, -9);
		var state = CopperworksModBlocks.BOUND_COPPER_RELAY_RADIO.get().m_49966_();
		level.m_7731_(pos, state, 3);
		ItemStack s = radio(alex);
		var hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
		state.m_60734_().m_6227_(state, level, pos, alex, InteractionHand.MAIN_HAND, hit);
		var tag = s.m_41784_();
		assertEquals(List.of(4.0, 70.0, -9.0, "minecraft:overworld"),
				List.of(tag.m_128459_("bcrX"), tag.m_128459_("bcrY"), tag.m_128459_("bcrZ"), tag.m_128461_("bcrDimension")));
		assertTrue(level.sounds.stream().anyMatch(p -> p.sound().equals("copperworks:radio_bound")));
		use();
		assertEquals(List.of("execute as @s in minecraft:overworld positioned 4 70 -9 run function copperworks:radio/check",
				"execute in minecraft:overworld run execute if block 4 70 -9 copperworks:bound_copper_relay_radio run data modify block 4 70 -9 ForgeData.triggered set value 1b"),
				server.commandLog);
		assertEquals(List.of(), said(alex));
		assertEquals(0, level.m_277185_(pos, Direction.UP));
		level.m_7702_(pos).getPersistentData().m_128379_("triggered", true);
		assertEquals(15, level.m_277185_(pos, Direction.UP));
		server.tick(10);
		assertEquals(0, level.m_277185_(pos, Direction.UP));
	}

	@Test
	void radioCommandsDeliverReportAndAreGated() {
		ServerPlayer bo = server.addPlayer("Bo", 3, 65, 0);
		run("radio Alex hello from base");
		assertEquals(List.of("[Radio] <Server> hello from base"), said(alex));
		run("radio-fox @a Screeeek!");
		assertEquals(List.of("[Radio] <Server> Screeeek!"), said(bo));
		run("radio Nobody hi");
		assertEquals(List.of("No player was found"), server.consoleOutput);
		for (String cmd : List.of("radio Alex hi", "radio-fox Alex hi")) {
			run(as(bo, 1), cmd);
			run(as(bo, 2), cmd);
		}
		assertEquals(List.of("[Radio] <Server> hello from base", "[Radio] <Server> Screeeek!", "[Radio] <Bo> hi", "[Radio] <Bo> hi"), said(alex));
		assertEquals(2, said(bo).stream().filter(m -> m.startsWith("Unknown")).count());
	}

	@Test
	void foxCallsOutOnlyWithAMonsterNear() {
		var fox = spawn(EntityType.FOX, 20);
		ItemStack s = radio(fox);
		spawn(EntityType.f_20501_, 32);
		assertTrue(RadioRightclickedProcedure.execute(level, 20.5, 65, 20.5, fox, s));
		assertEquals(List.of(), server.commandLog);
		spawn(EntityType.f_20501_, 24);
		assertFalse(RadioRightclickedProcedure.execute(level, 20.5, 65, 20.5, fox, s));
		assertEquals(1, server.commandLog.size());
		assertTrue(server.commandLog.get(0).matches("execute as @s at @s run radio-fox @a\\[distance=\\.\\.16\\.0] (Screeeek|Aaarrgghh|Skreeee|Eeeeeek)!"));
	}
}
