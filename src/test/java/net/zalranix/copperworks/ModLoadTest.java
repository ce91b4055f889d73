/*
 * Checks in one test that loading the mod through ModLoader registers its blocks and items, fills
 * six creative tabs with set contents in a set order, and adds three commands to the command tree
 * of a started server.
 */
package net.zalranix.copperworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class ModLoadTest {
	/**
	 * Maps each stack to the string m_135815_ gives for its item's registry key; the expected
	 * lists below show this is the bare name, without the copperworks namespace.
	 */
	private static List<String> ids(List<ItemStack> stacks) {
		return stacks.stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_()).toList();
	}

	@Test
	void loadingRegistersBlocksItemsTabsAndCommands() {
		ModLoader loader = ModLoader.get();
		assertEquals("copperworks", loader.modId);
		// Each of these 22 names must resolve to a registered block; the id is also the assertion
		// message, so a failure names the missing block.
		List<String> blocks = List.of("copper_battery", "deactivated_redstone_block", "copper_sensor_powered", "copper_sensor", "copper_relay",
				"charged_copper_relay", "bound_copper_relay", "copper_clock", "sticky_copper", "copper_frame", "sticky_copper_honey",
				"bound_copper_relay_radio", "copper_patina", "redstone_lantern", "powered_redstone_lantern", "copper_conduit", "comparator_mirror",
				"comparator_mirror_off", "copper_lever", "copper_lever_on", "copper_siphon", "copper_container");
		for (String id : blocks)
			assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("copperworks", id)), id);
		for (String id : List.of("rocket_boots", "copper_bracer_chestplate", "copper_broad_sword", "copper_drill", "copper_plate", "iron_plate",
				"amethyst_piece", "radio"))
			assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("copperworks", id)), id);
		// copper_battery's item must be a BlockItem, yet not every block gets an item:
		// copper_lever_on has a block but getValue is expected to give null for its item.
		assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation("copperworks", "copper_battery")) instanceof BlockItem);
		assertEquals(null, ForgeRegistries.ITEMS.getValue(new ResourceLocation("copperworks", "copper_lever_on")));

		// Tab contents are compared as ordered lists, so a change in insertion order fails just
		// like a missing entry; bound_copper_relay, bound_copper_relay_radio,
		// comparator_mirror_off and copper_lever_on appear in none of the six lists.
		assertEquals(List.of("copper_frame"), ids(loader.tabContents.get(CreativeModeTabs.f_256788_)));
		assertEquals(List.of("copper_battery", "deactivated_redstone_block", "copper_sensor_powered", "copper_sensor", "copper_relay",
				"charged_copper_relay", "copper_clock", "redstone_lantern", "powered_redstone_lantern", "comparator_mirror", "copper_lever",
				"copper_siphon"), ids(loader.tabContents.get(CreativeModeTabs.f_257028_)));
		assertEquals(List.of("sticky_copper", "sticky_copper_honey", "copper_patina", "copper_conduit", "copper_container"),
				ids(loader.tabContents.get(CreativeModeTabs.f_256791_)));
		assertEquals(List.of("copper_bracer_chestplate", "copper_broad_sword", "rocket_boots"), ids(loader.tabContents.get(CreativeModeTabs.f_256797_)));
		assertEquals(List.of("copper_plate", "iron_plate"), ids(loader.tabContents.get(CreativeModeTabs.f_256968_)));
		assertEquals(List.of("copper_drill", "radio"), ids(loader.tabContents.get(CreativeModeTabs.f_256869_)));

		// Commands exist only once a server is started, so the three names are looked up as
		// children of the root of that server's dispatcher.
		var root = loader.startServer().m_129892_().m_82094_().getRoot();
		for (String command : List.of("radio", "radio-fox", "shrink"))
			assertNotNull(root.getChild(command), command);
	}
}
