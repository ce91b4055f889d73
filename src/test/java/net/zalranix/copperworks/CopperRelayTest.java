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
	static final String STEP = "minecraft:block.amethyst_block.step ";

	@BeforeAll
	static void start() {
		server = ModLoader.get().startServer();
		level = server.m_129783_();
		alex = server.addPlayer("Alex", 0.5, 65, 0.5);
	}

	static BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }
	static void put(BlockPos p, BlockState s) { level.m_7731_(p, s, 3); }
	static void put(BlockPos p, Block b) { put(p, b.m_49966_()); }
	static Block block(BlockPos p) { return level.m_8055_(p).m_60734_(); }
	static CompoundTag data(BlockPos p) { return level.m_7702_(p).getPersistentData(); }
	static List<Double> ccr(CompoundTag t) { return List.of(t.m_128459_("ccrX"), t.m_128459_("ccrY"), t.m_128459_("ccrZ")); }
	static Block charged() { return CopperworksModBlocks.CHARGED_COPPER_RELAY.get(); }
	static void charge(BlockPos... ps) { for (BlockPos p : ps) put(p, charged()); }

	static InteractionResult click(BlockPos p, ItemStack held) {
		alex.m_8061_(EquipmentSlot.MAINHAND, held);
		BlockState s = level.m_8055_(p);
		return s.m_60734_().m_6227_(s, level, p, alex, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(p), UP, p, false));
	}

	static List<String> heard(Runnable r) {
		int n = level.sounds.size();
		r.run();
		return level.sounds.subList(n, level.sounds.size()).stream().map(s -> s.sound() + " " + (int) s.x()).toList();
	}

	static ItemStack piece(BlockPos p) {
		ItemStack shards = new ItemStack(Items.f_151049_, 2);
		assertEquals(List.of(STEP + p.m_123341_()), heard(() -> assertEquals(SUCCESS, click(p, shards))));
		assertEquals(1, shards.m_41613_());
		var inv = alex.m_150109_().f_35974_;
		ItemStack got = inv.stream().filter(s -> s.m_41720_() == CopperworksModItems.AMETHYST_PIECE.get()).findFirst().orElseThrow();
		inv.set(inv.indexOf(got), ItemStack.f_41583_);
		assertEquals(1, got.m_41613_());
		return got;
	}

	@Test
	void amethystPiecePairsTwoChargedRelays() {
		BlockPos a = at(3, 64, -2), b = at(10, 64, 5);
		charge(a, b);
		data(a).m_128359_("kept", "yes");
		ItemStack piece = piece(a);
		assertEquals(List.of(3.0, 64.0, -2.0), ccr(piece.m_41783_()));
		assertEquals(List.of(STEP + 10, STEP + 3), heard(() -> assertEquals(SUCCESS, click(b, piece))));
		assertTrue(piece.m_41619_());
		Block bound = CopperworksModBlocks.BOUND_COPPER_RELAY.get();
		assertEquals(List.of(bound, bound), List.of(block(a), block(b)));
		assertEquals(List.of(10.0, 64.0, 5.0), ccr(data(a)));
		assertEquals(List.of(3.0, 64.0, -2.0), ccr(data(b)));
		assertEquals("yes", data(a).m_128461_("kept"));
	}

	@Test
	void relayChargesOnlyAlongABatterysAxis() {
		Block relay = CopperworksModBlocks.COPPER_RELAY.get();
		BlockState bat = CopperworksModBlocks.COPPER_BATTERY.get().m_49966_().m_61124_(CopperBatteryBlock.FACING, NORTH);
		BlockPos w = at(40, 70, 0), f = at(50, 70, 0);
		put(w, bat.m_61124_(CopperBatteryBlock.FACE, AttachFace.WALL));
		put(f, bat.m_61124_(CopperBatteryBlock.FACE, AttachFace.FLOOR));
		assertEquals(List.of("copperworks:charge 40"), heard(() -> put(w.m_121945_(SOUTH), relay)));
		assertEquals(List.of("copperworks:charge 50"), heard(() -> put(f.m_121945_(UP), relay)));
		assertEquals(List.of(), heard(() -> {
			put(w.m_121945_(EAST), relay);
			put(f.m_121945_(NORTH), relay);
			put(at(60, 90, 0), relay);
		}));
	}

	@Test
	void sameRelayOrOtherItemPasses() {
		BlockPos c = at(20, 64, 0);
		charge(c);
		ItemStack piece = piece(c);
		assertEquals(List.of(), heard(() -> {
			assertEquals(PASS, click(c, piece));
			assertEquals(PASS, click(c, new ItemStack(Items.WOODEN_PICKAXE)));
			assertEquals(PASS, click(c, ItemStack.f_41583_));
		}));
		assertEquals(1, piece.m_41613_());
		assertEquals(charged(), block(c));
	}

	@Test
	void pieceOfAVanishedRelayBreaks() {
		BlockPos c = at(25, 64, 0), e = at(30, 64, 0);
		charge(c, e);
		ItemStack piece = piece(c);
		put(c, Blocks.f_50016_);
		assertEquals(List.of("minecraft:block.glass.break 30"), heard(() -> assertEquals(SUCCESS, click(e, piece))));
		assertTrue(piece.m_41619_());
		assertEquals(charged(), block(e));
		assertFalse(data(e).m_128441_("ccrX"));
	}

	@Test
	void chargedRelayGivesStrongestSignalItReceives() {
		BlockPos c = at(60, 70, 0);
		charge(c);
		assertEquals(0, level.m_277185_(c, UP));
		put(c.m_121945_(EAST), Blocks.f_50330_);
		assertEquals(15, level.m_277185_(c, UP));
	}

	@Test
	void boundRelayCarriesItsPartnersSignal() {
		BlockPos a = at(70, 70, 0), b = at(80, 70, 0), src = a.m_121945_(EAST), near = b.m_121945_(UP);
		charge(a, b);
		click(b, piece(a));
		assertFalse(level.m_276867_(near));
		put(src, Blocks.f_50330_);
		server.tick(11);
		assertTrue(level.m_276867_(near));
		put(src, Blocks.f_50016_);
		server.tick(11);
		assertFalse(level.m_276867_(near));
	}
}
