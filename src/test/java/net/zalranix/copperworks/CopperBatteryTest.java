/*
 * Drives a copper battery in a freshly started server and checks what it does to a block reached
 * through a lightning rod, to lanterns hung from chains, and to held items clicked on it. Each
 * test gets its own server and level, and the helpers place blocks through that level, so
 * assertions read back what the battery left in the world. pulse removes and restores the redstone
 * block north of a battery to give it a fresh rising edge. sounds drains the level's recorded
 * sound list, so each check sees only the sounds made since the previous call.
 */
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
	/**
	 * The tests use this block both as the battery's power source and as the target the battery
	 * swaps for DEACTIVATED_REDSTONE_BLOCK and back.
	 */
	static final Block REDSTONE_BLOCK = Blocks.f_50330_;

	MinecraftServer server;

	ServerLevel level;

	@BeforeEach
	void startServer() {
		// A fresh server per test keeps blocks and recorded sounds from leaking between tests,
		// which matters because they all build around the origin.
		server = ModLoader.get().startServer();
		level = server.m_129783_();
	}

	void set(BlockPos position, Block block) {
		set(position, block.m_49966_());
	}

	void set(BlockPos position, BlockState state) {
		level.m_7731_(position, state, 3);
	}

	Block blockAt(BlockPos position) {
		return level.m_8055_(position).m_60734_();
	}

	Block deactivatedRedstoneBlock() {
		return DEACTIVATED_REDSTONE_BLOCK.get();
	}

	List<String> sounds() {
		// Only sound names are kept, not positions or pitch, and the list is cleared so the next
		// call starts empty.
		var sounds = level.sounds.stream().map(sound -> sound.sound()).toList();
		level.sounds.clear();
		return sounds;
	}

	// Takes the power from the battery's north side, then gives it again.
	void pulse(BlockPos battery) {
		set(battery.m_121945_(NORTH), Blocks.f_50016_);
		set(battery.m_121945_(NORTH), REDSTONE_BLOCK);
	}

	BlockPos battery(int x, int y, AttachFace face, Direction facing) {
		// Always at z 0, so x and y alone keep several batteries in one test apart.
		BlockPos battery = new BlockPos(x, y, 0);
		set(battery, COPPER_BATTERY.get().m_49966_().m_61124_(FACE, face).m_61124_(FACING, facing));
		return battery;
	}

	// A battery, a lightning rod on its rodSide facing rodFacing, and a redstone block past the rod;
	// pulses the battery and returns the redstone block's position.
	BlockPos pulseThroughRod(int x, AttachFace face, Direction facing, Direction rodSide, Direction rodFacing) {
		// The rod is one step from the battery on rodSide and the target one step past the rod,
		// two steps away in total.
		BlockPos battery = battery(x, 64, face, facing), target = battery.m_121945_(rodSide).m_121945_(rodSide);
		set(battery.m_121945_(rodSide), Blocks.f_152587_.m_49966_().m_61124_(DirectionalBlock.f_52588_, rodFacing));
		set(target, REDSTONE_BLOCK);
		pulse(battery);
		return target;
	}

	@Test
	void switchesRedstoneBlockThroughRodAndBack() {
		// A floor battery with the rod above pointing up: the first pulse deactivates the target,
		// which then gives no signal, and a second pulse at the same position restores it.
		BlockPos target = pulseThroughRod(0, FLOOR, NORTH, UP, UP);
		assertEquals(deactivatedRedstoneBlock(), blockAt(target));
		assertEquals(0, level.m_277185_(target, DOWN));
		assertEquals(List.of("minecraft:block.fire.extinguish"), sounds());
		pulse(new BlockPos(0, 64, 0));
		assertEquals(REDSTONE_BLOCK, blockAt(target));
		assertEquals(List.of("minecraft:block.end_portal_frame.fill"), sounds());
	}

	@Test
	void targetKinds() {
		// battery is the same position pulseThroughRod builds for x 0, so later pulses hit that
		// battery after the target has been replaced.
		BlockPos battery = new BlockPos(0, 64, 0), target = pulseThroughRod(0, FLOOR, NORTH, UP, UP);
		IntegerProperty note = BlockStateProperties.NOTE;
		set(target, Blocks.f_50065_.m_49966_().m_61124_(note, 8));
		pulse(battery);
		// A note of 8 becomes 9 on the first pulse, but the second pulse gives 1 rather than 10.
		assertEquals(9, level.m_8055_(target).m_61143_(note));
		pulse(battery);
		assertEquals(1, level.m_8055_(target).m_61143_(note));
		// Discards the note block's sounds so the clock's check sees only its own.
		sounds();
		set(target, COPPER_CLOCK.get());
		// A nonzero tickProgress makes the reset to 0 show that the pulse reached the clock.
		level.m_7702_(target).getPersistentData().m_128347_("tickProgress", 7);
		pulse(battery);
		assertEquals(0, level.m_7702_(target).getPersistentData().m_128459_("tickProgress"));
		assertEquals(List.of("minecraft:block.note_block.hat"), sounds());
		set(target, COMPARATOR_MIRROR.get());
		pulse(battery);
		assertEquals(COMPARATOR_MIRROR_OFF.get(), blockAt(target));
		pulse(battery);
		assertEquals(COMPARATOR_MIRROR.get(), blockAt(target));
		// The comparator mirror turned off and back on, and each pulse played a glass break.
		assertEquals(List.of("minecraft:block.glass.break", "minecraft:block.glass.break"), sounds());
	}

	@Test
	void wallOnlyAlongFacingAxisFloorOnlyVertical() {
		// Each case has its own x so the setups never touch. Only the east-facing wall battery
		// with the rod east and pointing east switches; a rod above it, a rod pointing up on its
		// east side, or a floor battery with an east rod all leave the target alone.
		assertEquals(deactivatedRedstoneBlock(), blockAt(pulseThroughRod(0, WALL, EAST, EAST, EAST)));
		assertEquals(REDSTONE_BLOCK, blockAt(pulseThroughRod(10, WALL, EAST, UP, UP)));
		assertEquals(REDSTONE_BLOCK, blockAt(pulseThroughRod(30, WALL, EAST, EAST, UP)));
		assertEquals(REDSTONE_BLOCK, blockAt(pulseThroughRod(40, FLOOR, NORTH, EAST, EAST)));
	}

	@Test
	void chainColumnDownOnly() {
		Block lantern = REDSTONE_LANTERN.get();
		// The ceiling battery at y 70 gets chains from y 69 down to 67, with the lantern under
		// them at 66. The floor battery at x 10 gets a chain and lantern stacked above it instead.
		BlockPos ceilingBattery = battery(0, 70, CEILING, NORTH), lanternPosition = new BlockPos(0, 66, 0), floorBattery = battery(10, 64, FLOOR, NORTH);
		for (int y = 67; y < 70; y++)
			set(new BlockPos(0, y, 0), Blocks.f_50184_);
		set(lanternPosition, lantern);
		pulse(ceilingBattery);
		assertEquals(POWERED_REDSTONE_LANTERN.get(), blockAt(lanternPosition));
		assertEquals(15, level.m_277185_(lanternPosition, DOWN));
		assertEquals(15, level.m_8055_(lanternPosition).m_60791_());
		// Lighting the lantern plays the mod's charge sound, read as 15 both from below and from
		// its state.
		assertEquals(List.of("copperworks:charge"), sounds());
		pulse(ceilingBattery);
		assertEquals(lantern, blockAt(lanternPosition));
		// Switching the lantern off plays nothing.
		assertEquals(List.of(), sounds());
		set(floorBattery.m_7494_(), Blocks.f_50184_);
		set(floorBattery.m_7494_().m_7494_(), lantern);
		pulse(floorBattery);
		// The lantern above the floor battery stays unlit, so signal runs only downward along the
		// chain.
		assertEquals(lantern, blockAt(floorBattery.m_7494_().m_7494_()));
	}

	@Test
	void woolSilencesUnpoweredIdle() {
		set(new BlockPos(-1, 64, 0), Blocks.WHITE_WOOL);
		// Wool sits at x -1, west of the battery at the origin.
		BlockPos target = pulseThroughRod(0, FLOOR, NORTH, UP, UP);
		assertEquals(deactivatedRedstoneBlock(), blockAt(target));
		set(new BlockPos(0, 64, -1), Blocks.f_50016_);
		assertEquals(deactivatedRedstoneBlock(), blockAt(target));
		// The empty list spans the whole test, including the switch that played a fire extinguish
		// sound in switchesRedstoneBlockThroughRodAndBack; with wool beside the battery, neither
		// that switch nor cutting the power plays anything.
		assertEquals(List.of(), sounds());
	}

	InteractionResult click(ServerPlayer player, BlockPos battery) {
		// Calls the battery's use handler directly on its current state with a hit on the top face
		// and returns its result.
		return COPPER_BATTERY.get().m_6227_(level.m_8055_(battery), level, battery, player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 65, 0), UP, battery, false));
	}

	@Test
	void bootsRecharge() {
		ServerPlayer player = server.addPlayer("Alex", 0.5, 65, 0.5);
		BlockPos battery = battery(0, 64, FLOOR, NORTH);
		ItemStack boots = new ItemStack(CopperworksModItems.ROCKET_BOOTS.get()), plate = new ItemStack(CopperworksModItems.COPPER_PLATE.get());
		// Both items start with 40 energy in their tags.
		for (ItemStack stack : List.of(boots, plate))
			stack.m_41784_().m_128347_("energy", 40);
		player.m_8061_(EquipmentSlot.MAINHAND, boots);
		assertEquals(InteractionResult.SUCCESS, click(player, battery));
		assertEquals(100, boots.m_41784_().m_128459_("energy"));
		// Boots at 40 fill to 100 and succeed; a second click on full boots passes, and a copper
		// plate passes and keeps its 40.
		assertEquals(InteractionResult.PASS, click(player, battery));
		player.m_8061_(EquipmentSlot.MAINHAND, plate);
		assertEquals(InteractionResult.PASS, click(player, battery));
		assertEquals(40, plate.m_41784_().m_128459_("energy"));
	}
}
