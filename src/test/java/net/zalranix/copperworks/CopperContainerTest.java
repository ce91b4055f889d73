package net.zalranix.copperworks;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.*;
import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.ModLoader;
import net.zalranix.copperworks.block.entity.CopperContainerBlockEntity;
import net.zalranix.copperworks.init.*;
import net.zalranix.copperworks.world.inventory.CopperContainerGUIMenu;

class CopperContainerTest {
	ServerLevel level;
	ServerPlayer alex;
	Block block;
	Item box;

	@BeforeEach
	void start() {
		var server = ModLoader.get().startServer();
		level = server.m_129783_();
		alex = server.addPlayer("Alex", 0.5, 65, 0.5);
		block = CopperworksModBlocks.COPPER_CONTAINER.get();
		box = CopperworksModItems.COPPER_CONTAINER.get();
	}

	BlockHitResult hit(BlockPos p) { return new BlockHitResult(Vec3.m_82512_(p), Direction.UP, p, false); }

	BlockPos put(int x, ItemStack s) {
		BlockPos p = new BlockPos(x, 63, 2);
		box.m_6225_(new UseOnContext(level, alex, MAIN_HAND, s, hit(p)));
		return p.m_7494_();
	}

	BlockPos place(int x, String name) {
		ItemStack s = new ItemStack(box);
		return put(x, name == null ? s : s.m_41714_(Component.m_237113_(name)));
	}

	CopperContainerBlockEntity be(BlockPos p) { return (CopperContainerBlockEntity) level.m_7702_(p); }

	CopperContainerGUIMenu open(BlockPos p) {
		block.m_6227_(level.m_8055_(p), level, p, alex, MAIN_HAND, hit(p));
		return (CopperContainerGUIMenu) alex.f_36096_;
	}

	List<String> tip(ItemStack s) {
		List<Component> t = new ArrayList<>();
		block.m_5871_(s, level, t, TooltipFlag.f_256752_);
		return t.stream().map(Component::getString).toList();
	}

	List<?> drops() { return level.entities().stream().filter(ItemEntity.class::isInstance).toList(); }

	void brk(BlockPos p) {
		block.m_5707_(level, p, level.m_8055_(p), alex);
		level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
	}

	static ItemStack stone(int n) { return new ItemStack(Blocks.STONE, n); }

	@Test
	void namedContainerOpensAndScreenShowsLabel() {
		BlockPos pos = place(2, "Ores");
		assertEquals("Ores", be(pos).m_7770_().getString());
		CopperContainerGUIMenu menu = open(pos);
		assertEquals(List.of(2, 64, 2), List.of(menu.x, menu.y, menu.z));
		Minecraft mc = Minecraft.m_91087_();
		mc.f_91074_ = new LocalPlayer(level, new GameProfile(null, "A"));
		for (var m : List.of(menu, open(place(4, null)))) {
			Screen screen = MenuScreens.create(CopperworksModMenus.COPPER_CONTAINER_GUI.get(), m, alex.m_150109_(), Component.m_237113_("t"));
			mc.m_91152_(screen);
			GuiGraphics g = new GuiGraphics();
			screen.m_88315_(g, 0, 0, 0);
			assertEquals(List.of(m == menu ? "Ores" : "Copper Container"), g.strings.stream().map(GuiGraphics.Text::text).toList());
			assertNotNull(getClass().getResource("/assets/copperworks/" + g.blits.get(0).texture().m_135815_()));
		}
		assertTrue(mc.f_91080_.m_7933_(256, 0, 0));
		assertNull(mc.f_91080_);
	}

	@Test
	void slotZeroGatesBlockItems() {
		BlockPos pos = place(2, null);
		var slots = open(pos).f_38839_;
		assertFalse(slots.get(26).m_5857_(stone(1)));
		assertTrue(slots.get(0).m_5857_(stone(1)));
		assertTrue(slots.get(1).m_5857_(new ItemStack(Items.IRON_AXE)));
		slots.get(0).m_5852_(stone(1));
		assertEquals(1, be(pos).m_8020_(0).m_41613_());
		assertTrue(slots.get(26).m_5857_(stone(1)));
	}

	@Test
	void comparatorFollowsFullness() {
		BlockPos pos = place(2, null);
		BlockState st = level.m_8055_(pos);
		assertTrue(st.m_60807_());
		assertEquals(0, st.m_60674_(level, pos));
		be(pos).m_6836_(3, stone(1));
		assertEquals(1, st.m_60674_(level, pos));
		for (int i = 0; i < 27; i++)
			be(pos).m_6836_(i, stone(64));
		assertEquals(15, st.m_60674_(level, pos));
	}

	@Test
	void creativeBreakDropsFilledStack() {
		alex.setCreative(true);
		BlockPos pos = place(2, "Ores"), empty = place(4, "Ores"), survival = place(6, "Ores");
		be(pos).m_6836_(0, stone(5));
		be(survival).m_6836_(0, stone(5));
		brk(empty);
		assertEquals(List.of(), drops());
		brk(pos);
		ItemEntity drop = (ItemEntity) drops().get(0);
		assertEquals(new Vec3(2.5, 64.5, 2.5), drop.m_20182_());
		assertTrue(drop.pickupDelay > 0);
		ItemStack s = drop.m_32055_();
		assertEquals("Ores", s.m_41786_().getString());
		assertEquals(List.of("[" + stone(1).m_41786_().getString() + "]"), tip(s));
		BlockPos again = put(8, s);
		assertEquals(5, be(again).m_8020_(0).m_41613_());
		assertEquals("Ores", be(again).m_7770_().getString());
		alex.setCreative(false);
		brk(survival);
		assertEquals(1, drops().size());
	}

	@Test
	void stackSizeLootTipHarvestAndPiston() {
		ItemStack s = new ItemStack(box);
		assertEquals(1, s.m_41741_());
		assertEquals(List.of(), tip(s));
		CompoundTag t = new CompoundTag();
		t.m_128359_("LootTable", "x:chests/a");
		BlockItem.setBlockEntityData(s, t);
		assertEquals(List.of("???????"), tip(s));
		BlockState st = block.m_49966_();
		for (Item tool : List.of(Items.WOODEN_PICKAXE, Items.IRON_AXE, Items.STONE_PICKAXE)) {
			alex.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(tool));
			assertEquals(tool == Items.STONE_PICKAXE, block.canHarvestBlock(st, level, BlockPos.f_121853_, alex));
		}
		assertEquals(PushReaction.DESTROY, block.getPistonPushReaction(st));
	}
}
