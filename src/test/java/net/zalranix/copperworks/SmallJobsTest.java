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
	MinecraftServer sv;
	ServerLevel lv;
	ServerPlayer alex;
	Item cobble = Blocks.f_50652_.m_5456_(), ingot = Items.f_151052_, axe = Items.IRON_AXE;
	@BeforeEach
	void start() {
		sv = ModLoader.get().startServer();
		lv = sv.m_129783_();
		alex = sv.addPlayer("Alex", 0.5, 65, 0.5);
	}
	int count(Item i) {
		return alex.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == i).mapToInt(ItemStack::m_41613_).sum();
	}
	void run(int op, String line) {
		sv.m_129892_().m_230957_(new CommandSourceStack(sv, Vec3.f_82478_, new Vec2(0, 0), lv, op, "S", null, sv, null), line);
	}
	void put(BlockPos p, Block b) {
		lv.m_7731_(p, b.m_49966_(), 3);
	}
	UseOnContext use(BlockPos p, ItemLike i) {
		return new UseOnContext(lv, alex, InteractionHand.MAIN_HAND, new ItemStack(i), new BlockHitResult(Vec3.m_82512_(p), UP, p, false));
	}
	@Test
	void shrinkCommand() {
		var inv = alex.m_150109_().f_35974_;
		inv.set(0, new ItemStack(cobble, 8));
		inv.set(1, new ItemStack(ingot, 10));
		inv.set(3, new ItemStack(cobble, 4));
		String c = "shrink Alex minecraft:cobblestone ";
		for (String l : List.of(c + 65, c + -1, "shrink Alex minecraft:nope 1"))
			run(4, l);
		run(1, c + 5);
		run(4, c + 5);
		assertEquals(7, count(cobble));
		assertEquals(4, sv.consoleOutput.size());
		assertTrue(sv.consoleOutput.get(2).contains("Unknown item"));
		run(4, c + 64);
		assertEquals(0, count(cobble));
		assertEquals(10, count(ingot));
	}
	void held(Entity e) {
		assertEquals(List.of(new Vec3(2.5, 65, 2.5), Vec3.f_82478_), List.of(e.m_20182_(), e.m_20184_()));
	}
	@Test
	void stickyCopper() {
		put(new BlockPos(2, 64, 2), STICKY_COPPER.get());
		Entity z = EntityType.f_20501_.m_262496_(lv, new BlockPos(1, 65, 2), MobSpawnType.MOB_SUMMONED);
		z.m_20334_(0.6, 0, 0.2);
		sv.tick();
		held(z);
		z.m_6034_(2.9, 65, 2.1);
		z.m_20334_(0, 0.5, 0);
		sv.tick();
		held(z);
		z.m_6034_(6.3, 65, 6.3);
		sv.tick();
		z.m_6034_(2.2, 65, 2.2);
		sv.tick();
		assertEquals(2.2, z.m_20185_());
		Entity item = new ItemEntity(lv, 2, 65, 2, new ItemStack(cobble));
		lv.m_7967_(item);
		alex.m_6034_(2, 65, 2);
		alex.m_20334_(0.25, 0, 0);
		item.m_20334_(0.25, 0, 0);
		sv.tick();
		alex.tick();
		for (Entity e : List.of(alex, item))
			assertEquals(List.of(new Vec3(2.25, 65, 2), new Vec3(0.25, 0, 0)), List.of(e.m_20182_(), e.m_20184_()));
	}
	@Test
	void patinaFromScrape() {
		Item patina = COPPER_PATINA.get().m_5456_();
		BlockPos p = new BlockPos(4, 64, 4);
		var gifts = new HashSet<>();
		for (int i = 0; i < 60; i++) {
			put(p, Blocks.OXIDIZED_COPPER);
			int n = count(patina);
			axe.m_6225_(use(p, axe));
			gifts.add(count(patina) - n);
		}
		assertEquals(Set.of(0, 1, 2), gifts);
		int n = count(patina);
		for (int i = 0; i < 30; i++)
			for (Block k : List.of(Blocks.COPPER_BLOCK, Blocks.OXIDIZED_COPPER))
				MinecraftForge.EVENT_BUS.post(new BlockToolModificationEvent(k.m_49966_(), use(p, axe), ToolActions.AXE_SCRAPE, k != Blocks.COPPER_BLOCK));
		assertEquals(n, count(patina));
	}
	@Test
	void comparatorMirror() {
		BlockPos m = new BlockPos(8, 64, 8);
		put(m, COMPARATOR_MIRROR.get());
		var tag = lv.m_7702_(m).getPersistentData();
		for (Direction d : List.of(EAST, WEST)) {
			BlockPos c = m.m_121945_(d);
			put(c, COPPER_CONTAINER.get());
			for (int i = 0; i < 14; i++)
				((Container) lv.m_7702_(c)).m_6836_(i, new ItemStack(cobble, 64));
			for (int t = 0; t < 2; t++) {
				tag.m_128379_("triggered", t > 0);
				assertEquals(t * (d == EAST ? 8 : 15), lv.m_277185_(m, UP));
			}
		}
		put(m.m_121945_(NORTH), COMPARATOR_MIRROR.get());
		assertEquals(0, lv.m_277185_(m, NORTH));
		assertEquals(15, lv.m_277185_(m, SOUTH));
	}
	@Test
	void copperSensor() {
		BlockPos s = new BlockPos(10, 65, 10), b = s.m_7495_();
		put(b, Blocks.STONE);
		Block sp = COPPER_SENSOR_POWERED.get();
		sp.m_5456_().m_6225_(use(b, sp));
		assertEquals(UP, lv.m_8055_(s).m_61143_(DirectionalBlock.f_52588_));
		for (Direction d : Direction.values())
			assertEquals(15, lv.m_277185_(s, d));
		var seen = new ArrayList<BlockPos>();
		Block probe = new Block(BlockBehaviour.Properties.m_284310_()) {
			public void m_6861_(BlockState st, Level l, BlockPos p, Block f, BlockPos at, boolean m) {
				seen.add(at);
			}
		};
		put(s.m_7494_(), probe);
		put(b.m_7495_(), probe);
		sv.tick(20);
		assertEquals(List.of(s, b, s, b), seen);
	}
	@Test
	void carryOn() {
		var bus = ModLoader.get().modBus;
		bus.post(new FMLCommonSetupEvent());
		assertEquals(List.of(), InterModComms.getMessages("carryon"));
		ModList.get().loaded.add("carryon");
		try {
			bus.post(new FMLCommonSetupEvent());
			assertEquals(Arrays.stream("battery relay charged_copper_relay bound_copper_relay bound_copper_relay_radio clock sensor sensor_powered"
					.split(" ")).map(x -> "blacklistBlock copperworks:" + (x.contains("_r") ? "" : "copper_") + x).toList(),
					InterModComms.getMessages("carryon").stream().map(x -> x.method() + " " + x.messageSupplier().get()).toList());
		} finally {
			ModList.get().loaded.remove("carryon");
		}
	}
}
