/*
 * Declares every item of the copperworks namespace in one deferred register: first a block item
 * for each listed block, then standalone items built from their own classes. Each field holds a
 * RegistryObject whose supplier runs only when the item registry fires, so the blocks it refers to
 * must be registered by then. The order of the fields is the order of registration.
 */
package net.zalranix.copperworks.init;

import net.zalranix.copperworks.item.AmethystPieceItem;
import net.zalranix.copperworks.item.CopperBracerItem;
import net.zalranix.copperworks.item.CopperBroadSwordItem;
import net.zalranix.copperworks.item.CopperDrillItem;
import net.zalranix.copperworks.item.CopperPlateItem;
import net.zalranix.copperworks.item.IronPlateItem;
import net.zalranix.copperworks.item.RadioItem;
import net.zalranix.copperworks.item.RocketBootsItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CopperworksModItems {
	/**
	 * Ids given here are put in the copperworks namespace; for example "copper_plate" becomes
	 * copperworks:copper_plate.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "copperworks");
	/**
	 * The block's RegistryObject is passed rather than the block itself, so no block is created
	 * while this class initialises.
	 */
	public static final RegistryObject<Item> COPPER_BATTERY = block("copper_battery", CopperworksModBlocks.COPPER_BATTERY);
	public static final RegistryObject<Item> DEACTIVATED_REDSTONE_BLOCK = block("deactivated_redstone_block", CopperworksModBlocks.DEACTIVATED_REDSTONE_BLOCK);
	/**
	 * The powered and plain sensors are separate blocks, and each gets its own item under its own
	 * id.
	 */
	public static final RegistryObject<Item> COPPER_SENSOR_POWERED = block("copper_sensor_powered", CopperworksModBlocks.COPPER_SENSOR_POWERED);
	public static final RegistryObject<Item> COPPER_SENSOR = block("copper_sensor", CopperworksModBlocks.COPPER_SENSOR);
	public static final RegistryObject<Item> COPPER_RELAY = block("copper_relay", CopperworksModBlocks.COPPER_RELAY);
	public static final RegistryObject<Item> CHARGED_COPPER_RELAY = block("charged_copper_relay", CopperworksModBlocks.CHARGED_COPPER_RELAY);
	public static final RegistryObject<Item> COPPER_CLOCK = block("copper_clock", CopperworksModBlocks.COPPER_CLOCK);
	/**
	 * The sticky copper and honey variants are distinct blocks with distinct items, though their
	 * classes share the same properties and harvest rule.
	 */
	public static final RegistryObject<Item> STICKY_COPPER = block("sticky_copper", CopperworksModBlocks.STICKY_COPPER);
	public static final RegistryObject<Item> COPPER_FRAME = block("copper_frame", CopperworksModBlocks.COPPER_FRAME);
	public static final RegistryObject<Item> STICKY_COPPER_HONEY = block("sticky_copper_honey", CopperworksModBlocks.STICKY_COPPER_HONEY);
	public static final RegistryObject<Item> COPPER_PATINA = block("copper_patina", CopperworksModBlocks.COPPER_PATINA);
	public static final RegistryObject<Item> REDSTONE_LANTERN = block("redstone_lantern", CopperworksModBlocks.REDSTONE_LANTERN);
	/**
	 * As with the sensor, the lantern's powered variant gets an item of its own next to the
	 * unpowered one.
	 */
	public static final RegistryObject<Item> POWERED_REDSTONE_LANTERN = block("powered_redstone_lantern", CopperworksModBlocks.POWERED_REDSTONE_LANTERN);
	public static final RegistryObject<Item> COPPER_CONDUIT = block("copper_conduit", CopperworksModBlocks.COPPER_CONDUIT);
	/**
	 * Only COMPARATOR_MIRROR appears in this list; the off-state block has no item here.
	 */
	public static final RegistryObject<Item> COMPARATOR_MIRROR = block("comparator_mirror", CopperworksModBlocks.COMPARATOR_MIRROR);
	/**
	 * COPPER_LEVER has an item, while COPPER_LEVER_ON, which the lever procedure places, is not in
	 * this list.
	 */
	public static final RegistryObject<Item> COPPER_LEVER = block("copper_lever", CopperworksModBlocks.COPPER_LEVER);
	public static final RegistryObject<Item> COPPER_SIPHON = block("copper_siphon", CopperworksModBlocks.COPPER_SIPHON);
	public static final RegistryObject<Item> COPPER_CONTAINER = block("copper_container", CopperworksModBlocks.COPPER_CONTAINER);
	/**
	 * From here on items are built from their own classes; the armour pieces name a nested
	 * per-slot subclass such as CopperBracerItem.Chestplate.
	 */
	public static final RegistryObject<Item> ROCKET_BOOTS = REGISTRY.register("rocket_boots", () -> new RocketBootsItem.Boots());
	public static final RegistryObject<Item> COPPER_BRACER_CHESTPLATE = REGISTRY.register("copper_bracer_chestplate", () -> new CopperBracerItem.Chestplate());
	public static final RegistryObject<Item> COPPER_BROAD_SWORD = REGISTRY.register("copper_broad_sword", () -> new CopperBroadSwordItem());
	public static final RegistryObject<Item> COPPER_DRILL = REGISTRY.register("copper_drill", () -> new CopperDrillItem());
	public static final RegistryObject<Item> COPPER_PLATE = REGISTRY.register("copper_plate", () -> new CopperPlateItem());
	public static final RegistryObject<Item> IRON_PLATE = REGISTRY.register("iron_plate", () -> new IronPlateItem());
	public static final RegistryObject<Item> AMETHYST_PIECE = REGISTRY.register("amethyst_piece", () -> new AmethystPieceItem());
	/**
	 * RadioItem sets its own stack size in its constructor, unlike the block items above, which
	 * use default properties.
	 */
	public static final RegistryObject<Item> RADIO = REGISTRY.register("radio", () -> new RadioItem());

	// The block item shares the block's id; block.get() runs only when the item registry fires.
	private static RegistryObject<Item> block(String id, RegistryObject<Block> block) {
		// Each block item gets a fresh default Item.Properties, so none carries the settings that
		// the standalone item classes apply.
		return REGISTRY.register(id, () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
