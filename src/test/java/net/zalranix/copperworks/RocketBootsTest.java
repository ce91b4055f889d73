/*
 * Tests the rocket boots, with a drill check at the end, on a fresh server where Alex wears boots
 * holding 10 fuel and 10 energy. Flight tests run whole ticks and read the thrust the mod keeps in
 * the player's persistent data, the boots' fuel and energy tags and the commands the server logs.
 * The field boots always points at the stack last put on by wear(), so tag() reads the boots in
 * use. Other tests call the item directly for tooltip lines, damage handling and the has_fuel
 * property.
 */
package net.zalranix.copperworks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.*;

import net.minecraft.client.renderer.item.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;
import net.zalranix.copperworks.init.*;

class RocketBootsTest {
	/**
	 * The two glyphs the tooltip bars are built from; each bar has ten cells.
	 */
	static final String EMPTY_CELL = "\u25af", FULL_CELL = "\u25ae";

	MinecraftServer server;

	ServerLevel level;

	ServerPlayer player;

	ItemStack boots;

	static Item rocketBoots() {
		return CopperworksModItems.ROCKET_BOOTS.get();
	}

	@BeforeEach
	void startServer() {
		server = ModLoader.get().startServer();
		level = server.m_129783_();
		player = server.addPlayer("Alex", 0.5, 65, 0.5);
		// The yaw set here is why thrust is expected to add x motion only and leave z at 0.
		player.m_146922_(-90f);
		wear(10, 10);
	}

	ItemStack boots(double fuel, double energy) {
		ItemStack stack = new ItemStack(rocketBoots());
		stack.m_41784_().m_128347_("fuel", fuel);
		stack.m_41784_().m_128347_("energy", energy);
		return stack;
	}

	void wear(double fuel, double energy) {
		player.m_8061_(EquipmentSlot.FEET, boots = boots(fuel, energy));
	}

	double thrust() {
		return player.getPersistentData().m_128459_("rocketBootsThrust");
	}

	/**
	 * Presets thrust to 0.5 so a test can tell a reset to 0.1 from thrust left alone.
	 */
	void setThrust() {
		player.getPersistentData().m_128347_("rocketBootsThrust", 0.5);
	}

	double tag(String key) {
		return boots.m_41784_().m_128459_(key);
	}

	/**
	 * True once any logged command spawns dragon_breath particles, the trail the boots leave while
	 * thrusting.
	 */
	boolean trail() {
		return server.commandLog.stream().anyMatch(command -> command.contains("particle minecraft:dragon_breath"));
	}

	@Test
	void flyingPlayerGainsThrustAndSpendsFuelAndEnergy() {
		// Flying and not sneaking: thrust is 0.1 after 4 ticks, 0.2 after 8 and 0.915 after 40,
		// while those 40 ticks use 2 fuel and 1 energy.
		player.setFallFlying(true);
		server.tick(4);
		double motionX = player.m_20184_().f_82479_;
		assertEquals(0.1, thrust(), 1e-9);
		assertTrue(motionX > 0 && trail());
		server.tick(4);
		assertEquals(0.2, thrust(), 1e-9);
		server.tick(32);
		assertEquals(0.915, thrust(), 1e-9);
		assertTrue(player.m_20184_().f_82479_ > motionX);
		assertEquals(0, player.m_20184_().f_82481_, 1e-9);
		assertEquals(8, tag("fuel"));
		assertEquals(9, tag("energy"));
	}

	@Test
	void sneakNotFlyingAndEmptyBootsGiveNoThrust() {
		// Not flying, and then flying while sneaking, each pull a preset 0.5 back to 0.1 in 40
		// ticks without spending fuel or energy.
		setThrust();
		server.tick(40);
		assertEquals(0.1, thrust(), 1e-9);
		assertEquals(10, tag("fuel"));
		assertEquals(10, tag("energy"));
		player.setFallFlying(true);
		player.m_20260_(true);
		setThrust();
		server.tick(40);
		assertEquals(0.1, thrust(), 1e-9);
		player.m_20260_(false);
		// With fuel or energy at 0, thrust stays at the preset 0.5 and the stored amounts stay
		// unchanged; no motion or trail comes from any case in this test.
		for (double[] fuelAndEnergy : new double[][] { { 0, 10 }, { 10, 0 } }) {
			wear(fuelAndEnergy[0], fuelAndEnergy[1]);
			setThrust();
			server.tick(40);
			assertEquals(0.5, thrust(), 1e-9);
			assertEquals(fuelAndEnergy[0] + fuelAndEnergy[1], tag("fuel") + tag("energy"));
		}
		assertEquals(0, player.m_20184_().m_82553_());
		assertFalse(trail());
	}

	List<String> tooltip(double fuel, double energy) {
		List<Component> lines = new ArrayList<>();
		rocketBoots().m_7373_(boots(fuel, energy), level, lines, TooltipFlag.f_256752_);
		return lines.stream().map(Component::getString).toList();
	}

	@Test
	void tooltipBarsFillFromTheRightPerStartedTen() {
		// Full cells fill from the right, one per started ten: energy 1 gives nine empty then one
		// full, fuel 95 fills all ten, and 0 leaves all empty.
		assertEquals(List.of("Energy: " + EMPTY_CELL.repeat(9) + FULL_CELL, "Fuel: " + EMPTY_CELL.repeat(10)), tooltip(0, 1).subList(0, 2));
		assertEquals(List.of("Energy: " + EMPTY_CELL.repeat(10), "Fuel: " + FULL_CELL.repeat(10)), tooltip(95, 0).subList(0, 2));
	}

	/**
	 * Resets health to 20, deals 4 of the given type to the player and returns the health lost, so
	 * 0 means the hit was cancelled.
	 */
	float hurt(ItemStack feet, boolean sneak, ResourceKey<DamageType> type) {
		player.m_8061_(EquipmentSlot.FEET, feet);
		player.m_20260_(sneak);
		player.m_21153_(20);
		player.m_6469_(new DamageSource(type), 4);
		return 20 - player.m_21223_();
	}

	@Test
	void wallDamageCancelledOnlyForSneakerWithFuelAndEnergy() {
		ResourceKey<DamageType> wall = DamageTypes.f_268576_;
		// Only damage of type f_268576_ to a sneaking wearer whose boots hold both fuel and energy
		// is cancelled; every other mix, including no boots, takes the full 4.
		assertEquals(0, hurt(boots(5, 5), true, wall));
		assertEquals(4, hurt(boots(5, 5), true, DamageTypes.f_268671_));
		assertEquals(4, hurt(boots(5, 5), false, wall));
		assertEquals(4, hurt(boots(0, 5), true, wall));
		assertEquals(4, hurt(boots(5, 0), true, wall));
		assertEquals(4, hurt(ItemStack.f_41583_, true, wall));
	}

	@Test
	void hasFuelPropertyAfterClientSetup() {
		ClampedItemPropertyFunction hasFuel = ItemProperties.getProperty(rocketBoots(), new ResourceLocation("copperworks", "has_fuel"));
		// has_fuel looks at fuel alone: 0.5 fuel with no energy gives 1, while no fuel, or a stack
		// with no tag, gives 0.
		assertEquals(1f, hasFuel.call(boots(0.5, 0), level, player, 0));
		assertEquals(0f, hasFuel.call(boots(0, 5), level, player, 0));
		assertEquals(0f, hasFuel.call(new ItemStack(rocketBoots()), level, player, 0));
	}

	@Test
	void drillPlaysSoundAndHarvests() {
		ItemStack drill = new ItemStack(CopperworksModItems.COPPER_DRILL.get());
		player.m_8061_(EquipmentSlot.MAINHAND, drill);
		player.m_6034_(3.7, 65, -2.2);
		BlockPos position = new BlockPos(4, 64, -3);
		level.m_7731_(position, Blocks.STONE.m_49966_(), 3);
		assertTrue(drill.m_41720_().m_6813_(drill, level, level.m_8055_(position), position, player));
		Level.PlayedSound sound = level.sounds.get(level.sounds.size() - 1);
		assertEquals("copperworks:drill", sound.sound());
		// The drill sound is placed at the centre of the player's own block, 3 65 -3 for a player
		// at 3.7 65 -2.2, not at the mined stone.
		assertEquals(List.of(3.5, 65.5, -2.5), List.of(sound.x(), sound.y(), sound.z()));
		BlockState lever = CopperworksModBlocks.COPPER_LEVER.get().m_49966_();
		assertTrue(lever.m_60734_().canHarvestBlock(lever, level, position, player));
	}
}
