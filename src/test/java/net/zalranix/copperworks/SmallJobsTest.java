/*
 * Covers smaller features on a fresh server with player Alex: the shrink command, sticky copper
 * holding mobs, patina from axe scraping, the comparator mirror, the copper sensor, and messages
 * sent to the carryon mod. start() rebuilds the server before each test; count() reads Alex's main
 * inventory, run() issues commands at a chosen permission level, and put() and use() place blocks
 * and build item-use contexts. Outcomes are read back from the inventory, entity positions, signal
 * strengths, the console output and InterModComms.
 */
package net.zalranix.copperworks;

import static net.minecraft.core.Direction.*;
import static net.zalranix.copperworks.init.CopperworksModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.level.BlockEvent.BlockToolModificationEvent;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.event.lifecycle.*;

class SmallJobsTest {
	MinecraftServer server;

	ServerLevel level;

	ServerPlayer alex;

	Item cobble = Blocks.f_50652_.m_5456_(), ingot = Items.f_151052_, axe = Items.IRON_AXE;

	@BeforeEach
	void start() {
		server = ModLoader.get().startServer();
		level = server.m_129783_();
		alex = server.addPlayer("Alex", 0.5, 65, 0.5);
	}

	/**
	 * Sums stack sizes of the item over the main inventory list, so stacks split across slots
	 * count together.
	 */
	int count(Item item) {
		return alex.m_150109_().f_35974_.stream().filter(stack -> stack.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
	}

	/**
	 * Builds a source with the given permission level and no entity; the dispatcher's result is
	 * dropped, so tests judge by inventory and console output.
	 */
	void run(int permissionLevel, String command) {
		server.m_129892_().m_230957_(new CommandSourceStack(server, Vec3.f_82478_, new Vec2(0, 0), level, permissionLevel, "S", null, server, null), command);
	}

	void put(BlockPos position, Block block) {
		level.m_7731_(position, block.m_49966_(), 3);
	}

	UseOnContext use(BlockPos position, ItemLike item) {
		return new UseOnContext(level, alex, InteractionHand.MAIN_HAND, new ItemStack(item), new BlockHitResult(Vec3.m_82512_(position), UP, position, false));
	}

	/**
	 * Alex holds 12 cobblestone split 8 and 4 over slots 0 and 3, and 10 ingots in slot 1.
	 */
	@Test
	void shrinkCommand() {
		var inventory = alex.m_150109_().f_35974_;
		inventory.set(0, new ItemStack(cobble, 8));
		inventory.set(1, new ItemStack(ingot, 10));
		inventory.set(3, new ItemStack(cobble, 4));
		String shrinkCobble = "shrink Alex minecraft:cobblestone ";
		// 65, -1 and an unknown item are all refused, as is the permission-1 run; together with
		// the level-4 shrink by 5 these runs leave four console lines, the third being the
		// unknown-item error.
		for (String command : List.of(shrinkCobble + 65, shrinkCobble + -1, "shrink Alex minecraft:nope 1"))
			run(4, command);
		run(1, shrinkCobble + 5);
		run(4, shrinkCobble + 5);
		assertEquals(7, count(cobble));
		assertEquals(4, server.consoleOutput.size());
		assertTrue(server.consoleOutput.get(2).contains("Unknown item"));
		// Asking for 64 when only 7 remain empties the cobblestone across both slots, but leaves
		// the ingots.
		run(4, shrinkCobble + 64);
		assertEquals(0, count(cobble));
		assertEquals(10, count(ingot));
	}

	/**
	 * Held means at the centre of the top of the sticky block at 2 64 2, with all velocity
	 * cleared.
	 */
	void assertHeld(Entity entity) {
		assertEquals(List.of(new Vec3(2.5, 65, 2.5), Vec3.f_82478_), List.of(entity.m_20182_(), entity.m_20184_()));
	}

	@Test
	void stickyCopper() {
		// A zombie's motion is cancelled and it is pulled to the centre, whether it comes from
		// beside the block or already stands on it moving up.
		put(new BlockPos(2, 64, 2), STICKY_COPPER.get());
		Entity zombie = EntityType.f_20501_.m_262496_(level, new BlockPos(1, 65, 2), MobSpawnType.MOB_SUMMONED);
		zombie.m_20334_(0.6, 0, 0.2);
		server.tick();
		assertHeld(zombie);
		zombie.m_6034_(2.9, 65, 2.1);
		zombie.m_20334_(0, 0.5, 0);
		server.tick();
		assertHeld(zombie);
		// After a tick well away from the block, a zombie moved back onto its edge at x 2.2 keeps
		// that x through the next tick.
		zombie.m_6034_(6.3, 65, 6.3);
		server.tick();
		zombie.m_6034_(2.2, 65, 2.2);
		server.tick();
		assertEquals(2.2, zombie.m_20185_());
		// An item entity and the player are not held: both move by their 0.25 velocity to x 2.25
		// and keep it.
		Entity item = new ItemEntity(level, 2, 65, 2, new ItemStack(cobble));
		level.m_7967_(item);
		alex.m_6034_(2, 65, 2);
		alex.m_20334_(0.25, 0, 0);
		item.m_20334_(0.25, 0, 0);
		server.tick();
		alex.tick();
		for (Entity entity : List.of(alex, item))
			assertEquals(List.of(new Vec3(2.25, 65, 2), new Vec3(0.25, 0, 0)), List.of(entity.m_20182_(), entity.m_20184_()));
	}

	@Test
	void patinaFromScrape() {
		Item patina = COPPER_PATINA.get().m_5456_();
		BlockPos position = new BlockPos(4, 64, 4);
		var gifts = new HashSet<>();
		// Sixty axe uses on freshly placed oxidized copper must between them give 0, 1 and 2
		// patina, proving the count varies per scrape.
		for (int i = 0; i < 60; i++) {
			put(position, Blocks.OXIDIZED_COPPER);
			int before = count(patina);
			axe.m_6225_(use(position, axe));
			gifts.add(count(patina) - before);
		}
		assertEquals(Set.of(0, 1, 2), gifts);
		int before = count(patina);
		// Posting the scrape event directly, for plain and oxidized copper, 30 times each, must
		// add no patina.
		for (int i = 0; i < 30; i++)
			for (Block block : List.of(Blocks.COPPER_BLOCK, Blocks.OXIDIZED_COPPER))
				MinecraftForge.EVENT_BUS.post(new BlockToolModificationEvent(block.m_49966_(), use(position, axe), ToolActions.AXE_SCRAPE, block != Blocks.COPPER_BLOCK));
		assertEquals(before, count(patina));
	}

	@Test
	void comparatorMirror() {
		BlockPos mirror = new BlockPos(8, 64, 8);
		put(mirror, COMPARATOR_MIRROR.get());
		for (Direction side : List.of(EAST, WEST)) {
			BlockPos container = mirror.m_121945_(side);
			put(container, COPPER_CONTAINER.get());
			// The container beside the mirror gets 64 cobblestone in each of 14 slots.
			for (int i = 0; i < 14; i++)
				((Container) level.m_7702_(container)).m_6836_(i, new ItemStack(cobble, 64));
			// With triggered 0 the mirror sends 0; with 1 it sends 8 for the east container and 15
			// once the west one is added, as the east container is not removed.
			for (int triggered = 0; triggered < 2; triggered++) {
				run(2, "data modify block 8 64 8 ForgeData.triggered set value " + triggered + "b");
				assertEquals(triggered * (side == EAST ? 8 : 15), level.m_277185_(mirror, UP));
			}
		}
		// A second mirror to the north gets 0 from the first, while the south side still gets 15.
		put(mirror.m_121945_(NORTH), COMPARATOR_MIRROR.get());
		assertEquals(0, level.m_277185_(mirror, NORTH));
		assertEquals(15, level.m_277185_(mirror, SOUTH));
	}

	@Test
	void copperSensor() {
		BlockPos sensor = new BlockPos(10, 65, 10), below = sensor.m_7495_();
		put(below, Blocks.STONE);
		Block poweredSensor = COPPER_SENSOR_POWERED.get();
		// Placing the powered sensor's item on the stone's top face leaves a sensor facing UP
		// above it that sends 15 to all six sides.
		poweredSensor.m_5456_().m_6225_(use(below, poweredSensor));
		assertEquals(UP, level.m_8055_(sensor).m_61143_(DirectionalBlock.f_52588_));
		for (Direction side : Direction.values())
			assertEquals(15, level.m_277185_(sensor, side));
		var seen = new ArrayList<BlockPos>();
		// Records which position each neighbour update comes from.
		Block probe = new Block(BlockBehaviour.Properties.m_284310_()) {
			public void m_6861_(BlockState state, Level world, BlockPos position, Block neighbourBlock, BlockPos from, boolean moving) {
				seen.add(from);
			}
		};
		put(sensor.m_7494_(), probe);
		put(below.m_7495_(), probe);
		server.tick(20);
		// In 20 ticks the probe above the sensor hears from the sensor and the probe under the
		// stone hears from the stone, twice each, alternating.
		assertEquals(List.of(sensor, below, sensor, below), seen);
	}

	@Test
	void carryOn() {
		var bus = ModLoader.get().modBus;
		bus.post(new FMLCommonSetupEvent());
		// Without carryon in the mod list, setup sends carryon nothing.
		assertEquals(List.of(), InterModComms.getMessages("carryon"));
		ModList.get().loaded.add("carryon");
		try {
			bus.post(new FMLCommonSetupEvent());
			// Names containing "_r" are sent as they are, the rest get copper_: battery becomes
			// copper_battery, while bound_copper_relay_radio stays as written.
			assertEquals(Arrays.stream("battery relay charged_copper_relay bound_copper_relay bound_copper_relay_radio clock sensor sensor_powered"
					.split(" ")).map(name -> "blacklistBlock copperworks:" + (name.contains("_r") ? "" : "copper_") + name).toList(),
					InterModComms.getMessages("carryon").stream().map(message -> message.method() + " " + message.messageSupplier().get()).toList());
		} finally {
			// ModList.get() is shared, so carryon is taken out again even if an assertion fails,
			// to keep it out of later tests.
			ModList.get().loaded.remove("carryon");
		}
	}
}
