/*
 * Tests the copper container block and item in a started server: placement from the item, the menu
 * and screen, slot rules, comparator output, drops on breaking, tooltip and harvesting. put uses
 * the item on the block at y 63 and returns the position above it, where the container appears.
 * open calls the block's use handler and reads back the menu the player then holds. drops and
 * tooltip turn results into plain lists, so tests can compare them whole.
 */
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
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.ModLoader;
import net.zalranix.copperworks.block.entity.CopperContainerBlockEntity;
import net.zalranix.copperworks.init.*;
import net.zalranix.copperworks.world.inventory.CopperContainerGUIMenu;

class CopperContainerTest {
	ServerLevel level;

	ServerPlayer alex;

	Block block;

	Item containerItem;

	@BeforeEach
	void start() {
		// Each test starts its own server, so containers placed at the same positions in different
		// tests never meet.
		var server = ModLoader.get().startServer();
		level = server.m_129783_();
		alex = server.addPlayer("Alex", 0.5, 65, 0.5);
		block = CopperworksModBlocks.COPPER_CONTAINER.get();
		containerItem = CopperworksModItems.COPPER_CONTAINER.get();
	}

	BlockHitResult hit(BlockPos position) {
		return new BlockHitResult(Vec3.m_82512_(position), Direction.UP, position, false);
	}

	BlockPos put(int x, ItemStack stack) {
		// The item is used on the top face of this y 63 spot, so the container lands at y 64.
		BlockPos position = new BlockPos(x, 63, 2);
		containerItem.m_6225_(new UseOnContext(level, alex, MAIN_HAND, stack, hit(position)));
		return position.m_7494_();
	}

	BlockPos place(int x, String name) {
		ItemStack stack = new ItemStack(containerItem);
		// A null name places a plain stack; otherwise the stack gets the literal name first, and
		// the block entity shows it later.
		return put(x, name == null ? stack : stack.m_41714_(Component.m_237113_(name)));
	}

	CopperContainerBlockEntity blockEntity(BlockPos position) {
		return (CopperContainerBlockEntity) level.m_7702_(position);
	}

	CopperContainerGUIMenu open(BlockPos position) {
		block.m_6227_(level.m_8055_(position), level, position, alex, MAIN_HAND, hit(position));
		// The use handler leaves the opened menu on the player, and the cast reads it back.
		return (CopperContainerGUIMenu) alex.f_36096_;
	}

	List<String> tooltip(ItemStack stack) {
		List<Component> tooltip = new ArrayList<>();
		stack.m_41720_().m_7373_(stack, level, tooltip, TooltipFlag.f_256752_);
		return tooltip.stream().map(Component::getString).toList();
	}

	List<?> drops() {
		// Keeps only item entities, so the player and any other entities are ignored.
		return level.entities().stream().filter(ItemEntity.class::isInstance).toList();
	}

	void breakBlock(BlockPos position) {
		// The block's own break handler runs while the block and its contents are still in place,
		// and only then is the spot cleared.
		block.m_5707_(level, position, level.m_8055_(position), alex);
		level.m_7731_(position, Blocks.f_50016_.m_49966_(), 3);
	}

	static ItemStack stone(int count) {
		return new ItemStack(Blocks.STONE, count);
	}

	@Test
	void namedContainerOpensAndScreenShowsLabel() {
		BlockPos position = place(2, "Ores");
		assertEquals("Ores", blockEntity(position).m_7770_().getString());
		CopperContainerGUIMenu menu = open(position);
		// The menu carries the position of the block it was opened for.
		assertEquals(List.of(2, 64, 2), List.of(menu.x, menu.y, menu.z));
		Minecraft minecraft = Minecraft.m_91087_();
		// The screen checks run with a client player set on the shared Minecraft instance.
		minecraft.f_91074_ = new LocalPlayer(level, new GameProfile(null, "A"));
		for (var shownMenu : List.of(menu, open(place(4, null)))) {
			Screen screen = MenuScreens.create(CopperworksModMenus.COPPER_CONTAINER_GUI.get(), shownMenu, alex.m_150109_(), Component.m_237113_("t"));
			minecraft.m_91152_(screen);
			GuiGraphics graphics = new GuiGraphics();
			screen.m_88315_(graphics, 0, 0, 0);
			// The named container draws its name as the only text, and the unnamed one falls back
			// to Copper Container. The first texture drawn must exist under the mod's assets.
			assertEquals(List.of(shownMenu == menu ? "Ores" : "Copper Container"), graphics.strings.stream().map(GuiGraphics.Text::text).toList());
			assertNotNull(getClass().getResource("/assets/copperworks/" + graphics.blits.get(0).texture().m_135815_()));
		}
		// The open screen reports key 256 as handled, and afterwards no screen is open.
		assertTrue(minecraft.f_91080_.m_7933_(256, 0, 0));
		assertNull(minecraft.f_91080_);
	}

	@Test
	void slotZeroGatesBlockItems() {
		BlockPos position = place(2, null);
		var slots = open(position).f_38839_;
		// Slot 26 refuses stone while slot 0 is empty and accepts it once slot 0 holds a stack.
		// Slot 0 itself takes stone, and slot 1 takes a non-block item.
		assertFalse(slots.get(26).m_5857_(stone(1)));
		assertTrue(slots.get(0).m_5857_(stone(1)));
		assertTrue(slots.get(1).m_5857_(new ItemStack(Items.IRON_AXE)));
		slots.get(0).m_5852_(stone(1));
		assertEquals(1, blockEntity(position).m_8020_(0).m_41613_());
		assertTrue(slots.get(26).m_5857_(stone(1)));
	}

	@Test
	void comparatorFollowsFullness() {
		BlockPos position = place(2, null);
		BlockState state = level.m_8055_(position);
		assertTrue(state.m_60807_());
		assertEquals(0, state.m_60674_(level, position));
		blockEntity(position).m_6836_(3, stone(1));
		// One stone in a single slot already gives 1. All 27 slots at 64 give 15.
		assertEquals(1, state.m_60674_(level, position));
		for (int i = 0; i < 27; i++)
			blockEntity(position).m_6836_(i, stone(64));
		assertEquals(15, state.m_60674_(level, position));
	}

	@Test
	void creativeBreakDropsFilledStack() {
		alex.setCreative(true);
		// Three containers share the name Ores at x 2, 4 and 6; the empty and filled ones break in
		// creative, and the third breaks later in survival.
		BlockPos position = place(2, "Ores"), empty = place(4, "Ores"), survival = place(6, "Ores");
		blockEntity(position).m_6836_(0, stone(5));
		blockEntity(survival).m_6836_(0, stone(5));
		breakBlock(empty);
		// Breaking an empty container in creative drops nothing.
		assertEquals(List.of(), drops());
		breakBlock(position);
		ItemEntity drop = (ItemEntity) drops().get(0);
		// The drop spawns at the block centre, 2.5, 64.5, 2.5, and cannot be picked up at once.
		assertEquals(new Vec3(2.5, 64.5, 2.5), drop.m_20182_());
		assertTrue(drop.pickupDelay > 0);
		ItemStack stack = drop.m_32055_();
		assertEquals("Ores", stack.m_41786_().getString());
		// The tooltip lists the stored stone by its name in brackets.
		assertEquals(List.of("[" + stone(1).m_41786_().getString() + "]"), tooltip(stack));
		BlockPos again = put(8, stack);
		// Placing the dropped stack again restores both the five stones and the name.
		assertEquals(5, blockEntity(again).m_8020_(0).m_41613_());
		assertEquals("Ores", blockEntity(again).m_7770_().getString());
		alex.setCreative(false);
		breakBlock(survival);
		// After the survival break the level holds exactly one item entity.
		assertEquals(1, drops().size());
	}

	@Test
	void stackSizeLootTooltipAndHarvest() {
		ItemStack stack = new ItemStack(containerItem);
		// The item does not stack, and an empty one has no tooltip.
		assertEquals(1, stack.m_41741_());
		assertEquals(List.of(), tooltip(stack));
		CompoundTag lootData = new CompoundTag();
		lootData.m_128359_("LootTable", "x:chests/a");
		BlockItem.setBlockEntityData(stack, lootData);
		// A loot table in the block entity data gives a single placeholder line instead of a
		// contents list.
		assertEquals(List.of("???????"), tooltip(stack));
		BlockState state = block.m_49966_();
		for (Item tool : List.of(Items.WOODEN_PICKAXE, Items.IRON_AXE, Items.STONE_PICKAXE)) {
			alex.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(tool));
			// Of the three tools, only the stone pickaxe can harvest the block.
			assertEquals(tool == Items.STONE_PICKAXE, block.canHarvestBlock(state, level, BlockPos.f_121853_, alex));
		}
	}
}
