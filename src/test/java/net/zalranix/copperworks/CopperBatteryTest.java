package net.zalranix.copperworks;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.level.block.state.properties.AttachFace.*;
import static net.zalranix.copperworks.block.CopperBatteryBlock.*;
import static net.zalranix.copperworks.init.CopperworksModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.*;

import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.ModLoader;
import net.zalranix.copperworks.init.CopperworksModItems;

class CopperBatteryTest {
	static final Block RS = Blocks.f_50330_;
	MinecraftServer sv;
	ServerLevel lv;

	@BeforeEach
	void up() { lv = (sv = ModLoader.get().startServer()).m_129783_(); }

	void set(BlockPos p, Block b) { set(p, b.m_49966_()); }
	void set(BlockPos p, BlockState s) { lv.m_7731_(p, s, 3); }
	Block at(BlockPos p) { return lv.m_8055_(p).m_60734_(); }
	Block off() { return DEACTIVATED_REDSTONE_BLOCK.get(); }

	List<String> snd() {
		var l = lv.sounds.stream().map(s -> s.sound()).toList();
		lv.sounds.clear();
		return l;
	}

	// Takes the power from the battery's north side, then gives it again.
	void pulse(BlockPos b) {
		set(b.m_121945_(NORTH), Blocks.f_50016_);
		set(b.m_121945_(NORTH), RS);
	}

	BlockPos bat(int x, int y, AttachFace f, Direction fa) {
		BlockPos b = new BlockPos(x, y, 0);
		set(b, COPPER_BATTERY.get().m_49966_().m_61124_(FACE, f).m_61124_(FACING, fa));
		return b;
	}

	// Battery, rod on side d facing rf, redstone block past it; pulses, returns the target.
	BlockPos rig(int x, AttachFace f, Direction fa, Direction d, Direction rf) {
		BlockPos b = bat(x, 64, f, fa), t = b.m_121945_(d).m_121945_(d);
		set(b.m_121945_(d), Blocks.f_152587_.m_49966_().m_61124_(DirectionalBlock.f_52588_, rf));
		set(t, RS);
		pulse(b);
		return t;
	}

	@Test
	void switchesRedstoneBlockThroughRodAndBack() {
		BlockPos t = rig(0, FLOOR, NORTH, UP, UP);
		assertEquals(off(), at(t));
		assertEquals(0, lv.m_277185_(t, DOWN));
		assertEquals(List.of("minecraft:block.fire.extinguish"), snd());
		pulse(new BlockPos(0, 64, 0));
		assertEquals(RS, at(t));
		assertEquals(List.of("minecraft:block.end_portal_frame.fill"), snd());
	}

	@Test
	void targetKinds() {
		BlockPos b = new BlockPos(0, 64, 0), t = rig(0, FLOOR, NORTH, UP, UP);
		IntegerProperty n = BlockStateProperties.NOTE;
		set(t, Blocks.f_50065_.m_49966_().m_61124_(n, 8));
		pulse(b);
		assertEquals(9, lv.m_8055_(t).m_61143_(n));
		pulse(b);
		assertEquals(1, lv.m_8055_(t).m_61143_(n));
		snd();
		set(t, COPPER_CLOCK.get());
		lv.m_7702_(t).getPersistentData().m_128347_("tickProgress", 7);
		pulse(b);
		assertEquals(0, lv.m_7702_(t).getPersistentData().m_128459_("tickProgress"));
		assertEquals(List.of("minecraft:block.note_block.hat"), snd());
		set(t, COMPARATOR_MIRROR.get());
		pulse(b);
		assertEquals(COMPARATOR_MIRROR_OFF.get(), at(t));
		pulse(b);
		assertEquals(COMPARATOR_MIRROR.get(), at(t));
		assertEquals(List.of("minecraft:block.glass.break", "minecraft:block.glass.break"), snd());
	}

	@Test
	void wallOnlyAlongFacingAxisFloorOnlyVertical() {
		assertEquals(off(), at(rig(0, WALL, EAST, EAST, EAST)));
		assertEquals(RS, at(rig(10, WALL, EAST, UP, UP)));
		assertEquals(RS, at(rig(20, WALL, SOUTH, EAST, EAST)));
		assertEquals(RS, at(rig(30, WALL, EAST, EAST, UP)));
		assertEquals(RS, at(rig(40, FLOOR, NORTH, EAST, EAST)));
	}

	@Test
	void chainColumnDownOnly() {
		Block lan = REDSTONE_LANTERN.get();
		BlockPos b = bat(0, 70, CEILING, NORTH), l = new BlockPos(0, 66, 0), f = bat(10, 64, FLOOR, NORTH);
		for (int y = 67; y < 70; y++)
			set(new BlockPos(0, y, 0), Blocks.f_50184_);
		set(l, lan);
		pulse(b);
		assertEquals(POWERED_REDSTONE_LANTERN.get(), at(l));
		assertEquals(15, lv.m_277185_(l, DOWN));
		assertEquals(15, lv.m_8055_(l).m_60791_());
		assertEquals(List.of("copperworks:charge"), snd());
		pulse(b);
		assertEquals(lan, at(l));
		assertEquals(List.of(), snd());
		set(f.m_7494_(), Blocks.f_50184_);
		set(f.m_7494_().m_7494_(), lan);
		pulse(f);
		assertEquals(lan, at(f.m_7494_().m_7494_()));
	}

	@Test
	void woolSilencesUnpoweredIdle() {
		set(new BlockPos(-1, 64, 0), Blocks.WHITE_WOOL);
		BlockPos t = rig(0, FLOOR, NORTH, UP, UP);
		assertEquals(off(), at(t));
		set(new BlockPos(0, 64, -1), Blocks.f_50016_);
		assertEquals(off(), at(t));
		assertEquals(List.of(), snd());
	}

	InteractionResult click(ServerPlayer a, BlockPos b) {
		return COPPER_BATTERY.get().m_6227_(lv.m_8055_(b), lv, b, a, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 65, 0), UP, b, false));
	}

	@Test
	void bootsRecharge() {
		ServerPlayer a = sv.addPlayer("Alex", 0.5, 65, 0.5);
		BlockPos b = bat(0, 64, FLOOR, NORTH);
		ItemStack boots = new ItemStack(CopperworksModItems.ROCKET_BOOTS.get()), plate = new ItemStack(CopperworksModItems.COPPER_PLATE.get());
		for (ItemStack s : List.of(boots, plate))
			s.m_41784_().m_128347_("energy", 40);
		a.m_8061_(EquipmentSlot.MAINHAND, boots);
		assertEquals(InteractionResult.SUCCESS, click(a, b));
		assertEquals(100, boots.m_41784_().m_128459_("energy"));
		assertEquals(InteractionResult.PASS, click(a, b));
		a.m_8061_(EquipmentSlot.MAINHAND, plate);
		assertEquals(InteractionResult.PASS, click(a, b));
		assertEquals(40, plate.m_41784_().m_128459_("energy"));
	}
}
