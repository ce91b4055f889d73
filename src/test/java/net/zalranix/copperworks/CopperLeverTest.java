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
	static final BlockPos S = new BlockPos(0, 64, 0), L = S.m_121945_(NORTH);
	static final BlockState AIR = Blocks.f_50016_.m_49966_(), STONE = Blocks.STONE.m_49966_();
	MinecraftServer server = ModLoader.get().startServer();
	ServerLevel level = server.m_129783_();
	ServerPlayer alex = server.addPlayer("Alex", 0.5, 70, 3.5);
	Block off = COPPER_LEVER.get(), on = COPPER_LEVER_ON.get();

	{ set(S, STONE); }

	void set(BlockPos p, BlockState s) { level.m_7731_(p, s, 3); }

	BlockState at(BlockPos p) { return level.m_8055_(p); }

	InteractionResult place(Direction side) {
		ItemStack st = new ItemStack(off);
		return st.m_41720_().m_6225_(new UseOnContext(level, alex, InteractionHand.MAIN_HAND, st, new BlockHitResult(new Vec3(0, 64, 0), side, S, false)));
	}

	InteractionResult click(BlockPos p) {
		BlockState s = at(p);
		return s.m_60734_().m_6227_(s, level, p, alex, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 64, 0), UP, p, false));
	}

	BlockState lit(BlockState s) {
		return on.m_49966_().m_61124_(FACE, s.m_61143_(FACE)).m_61124_(FACING, s.m_61143_(FACING)).m_61124_(WATERLOGGED, s.m_61143_(WATERLOGGED));
	}

	@Test
	void clickLightsLeverThatPowersItsBlockFor60Ticks() {
		BlockPos b = S.m_121945_(EAST), r = b.m_7918_(2, 0, 0);
		set(b, COPPER_BATTERY.get().m_49966_().m_61124_(FACING, EAST));
		set(b.m_121945_(EAST), Blocks.f_152587_.m_49966_().m_61124_(DirectionalBlock.f_52588_, EAST));
		set(r, Blocks.f_50330_.m_49966_());
		place(NORTH);
		assertFalse(level.m_276867_(b));
		assertEquals(InteractionResult.SUCCESS, click(L));
		assertSame(on.m_49966_(), at(L));
		assertEquals(15, level.m_277086_(b));
		assertSame(DEACTIVATED_REDSTONE_BLOCK.get(), at(r).m_60734_(), "battery told through the stone");
		server.tick(59);
		assertSame(on, at(L).m_60734_());
		server.tick();
		assertSame(off.m_49966_(), at(L));
		assertFalse(level.m_276867_(b));
		assertEquals(2, level.sounds.stream().filter(s -> s.sound().equals("minecraft:block.copper.place") && s.pitch() == 0.6f).count());
	}

	@Test
	void wallFloorAndCeilingLeversKeepFaceAndFacingAndNeedTheirBlock() {
		alex.m_146922_(90);
		for (Direction d : Direction.values()) {
			BlockPos p = S.m_121945_(d);
			assertEquals(InteractionResult.SUCCESS, place(d));
			BlockState s = at(p);
			assertEquals(d == UP ? FLOOR : d == DOWN ? CEILING : WALL, s.m_61143_(FACE), "" + d);
			assertEquals(d.m_122434_() == Axis.Y ? WEST : d, s.m_61143_(FACING));
			click(p);
			assertSame(lit(s), at(p));
			server.tick(60);
			assertSame(s, at(p));
		}
		BlockPos t = L.m_121945_(NORTH);
		set(t, STONE);
		set(t, AIR);
		assertSame(off, at(L).m_60734_(), "a block in front does not hold it");
		click(L);
		set(S, AIR);
		for (Direction d : Direction.values())
			assertSame(AIR, at(S.m_121945_(d)), "" + d);
		assertEquals(InteractionResult.FAIL, place(NORTH));
		assertSame(AIR, at(L));
		assertSame(off.m_5456_(), on.m_49635_(on.m_49966_(), new LootParams.Builder(level)).get(0).m_41720_());
	}

	@Test
	void litLeverGivesWeak15EverySideAndStrong15OnlyIntoItsBlock() {
		for (BlockState s : on.m_49965_().m_61056_()) {
			AttachFace f = s.m_61143_(FACE);
			Direction c = f == FLOOR ? UP : f == CEILING ? DOWN : s.m_61143_(FACING);
			for (Direction d : Direction.values()) {
				assertEquals(15, s.m_60746_(level, S, d));
				assertEquals(d == c ? 15 : 0, s.m_60775_(level, S, d));
			}
		}
		BlockPos l = S.m_7495_(), up = S.m_7494_(), e = l.m_121945_(EAST);
		BlockState s0 = off.m_49966_().m_61124_(FACE, CEILING).m_61124_(FACING, EAST).m_61124_(WATERLOGGED, true);
		set(l, s0);
		set(l.m_7495_(), STONE);
		assertEquals(0, level.m_277086_(up) + level.m_277086_(e));
		click(l);
		assertSame(lit(s0), at(l));
		assertEquals(15, level.m_277086_(up));
		assertEquals(15, level.m_277086_(e));
		assertEquals(0, level.m_277086_(l.m_7918_(0, -2, 0)), "weak power does not pass the stone below");
		server.tick(60);
		assertSame(s0, at(l));
		assertEquals(0, level.m_277086_(up));
	}

	@Test
	void outlinesHugTheirBlockAndNothingCollides() {
		for (String w : new String[] {"WALL NORTH 5 4 10 11 12 16", "WALL SOUTH 5 4 0 11 12 6", "WALL EAST 0 4 5 6 12 11", "WALL WEST 10 4 5 16 12 11",
				"FLOOR NORTH/SOUTH 5 0 4 11 6 12", "FLOOR EAST/WEST 4 0 5 12 6 11", "CEILING NORTH/SOUTH 5 10 4 11 16 12", "CEILING EAST/WEST 4 10 5 12 16 11"}) {
			String[] k = w.split(" ");
			double[] v = java.util.Arrays.stream(k).skip(2).mapToDouble(Double::parseDouble).toArray();
			for (String f : k[1].split("/"))
				for (Block b : new Block[] {off, on}) {
					BlockState s = b.m_49966_().m_61124_(FACING, Direction.valueOf(f)).m_61124_(FACE, AttachFace.valueOf(k[0]));
					assertEquals(Block.m_49796_(v[0], v[1], v[2], v[3], v[4], v[5]), b.m_5940_(s, level, S, null), b + f + w);
					assertTrue(b.m_5909_(s, level, S, null).m_83281_());
				}
		}
	}
}
