/*
 * Declares the copperworks blocks through one Forge DeferredRegister. Each block is keyed by its
 * registry path and built from a no-argument constructor reference. Construction waits until Forge
 * fires block registration, so loading this class instantiates none of the block classes.
 * CopperworksModBlockEntities reads twelve of these handles inside its own suppliers, and that
 * relies on blocks being registered before block entity types.
 */
package net.zalranix.copperworks.init;

import net.zalranix.copperworks.block.BoundCopperRelayBlock;
import net.zalranix.copperworks.block.BoundCopperRelayRadioBlock;
import net.zalranix.copperworks.block.ChargedCopperRelayBlock;
import net.zalranix.copperworks.block.ComparatorMirrorBlock;
import net.zalranix.copperworks.block.ComparatorMirrorOffBlock;
import net.zalranix.copperworks.block.CopperBatteryBlock;
import net.zalranix.copperworks.block.CopperClockBlock;
import net.zalranix.copperworks.block.CopperConduitBlock;
import net.zalranix.copperworks.block.CopperContainerBlock;
import net.zalranix.copperworks.block.CopperFrameBlock;
import net.zalranix.copperworks.block.CopperLeverBlock;
import net.zalranix.copperworks.block.CopperLeverOnBlock;
import net.zalranix.copperworks.block.CopperPatinaBlockBlock;
import net.zalranix.copperworks.block.CopperRelayBlock;
import net.zalranix.copperworks.block.CopperSensorBlock;
import net.zalranix.copperworks.block.CopperSensorUnpoweredBlock;
import net.zalranix.copperworks.block.CopperSiphonBlock;
import net.zalranix.copperworks.block.DeactivatedRedstoneBlock;
import net.zalranix.copperworks.block.PoweredRedstoneLanternBlock;
import net.zalranix.copperworks.block.RedstoneLanternBlock;
import net.zalranix.copperworks.block.StickyCopperBlock;
import net.zalranix.copperworks.block.StickyCopperHoneyBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CopperworksModBlocks {
	/**
	 * The namespace prefixes every path below, so COPPER_BATTERY becomes
	 * copperworks:copper_battery. CopperworksModBlockEntities uses the same namespace string.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "copperworks");
	/**
	 * The constructor reference serves as the supplier, so Forge builds the block once at
	 * registration. Later reads go through RegistryObject.get(), which fails if called before
	 * that.
	 */
	public static final RegistryObject<Block> COPPER_BATTERY = REGISTRY.register("copper_battery", CopperBatteryBlock::new);
	public static final RegistryObject<Block> DEACTIVATED_REDSTONE_BLOCK = REGISTRY.register("deactivated_redstone_block", DeactivatedRedstoneBlock::new);
	/**
	 * copper_sensor_powered is built by CopperSensorBlock and copper_sensor by
	 * CopperSensorUnpoweredBlock. The block entity file registers types under the same two keys.
	 */
	public static final RegistryObject<Block> COPPER_SENSOR_POWERED = REGISTRY.register("copper_sensor_powered", CopperSensorBlock::new);
	public static final RegistryObject<Block> COPPER_SENSOR = REGISTRY.register("copper_sensor", CopperSensorUnpoweredBlock::new);
	public static final RegistryObject<Block> COPPER_RELAY = REGISTRY.register("copper_relay", CopperRelayBlock::new);
	public static final RegistryObject<Block> CHARGED_COPPER_RELAY = REGISTRY.register("charged_copper_relay", ChargedCopperRelayBlock::new);
	public static final RegistryObject<Block> BOUND_COPPER_RELAY = REGISTRY.register("bound_copper_relay", BoundCopperRelayBlock::new);
	public static final RegistryObject<Block> COPPER_CLOCK = REGISTRY.register("copper_clock", CopperClockBlock::new);
	/**
	 * Paths must be unique within this register. A second entry with an existing path throws when
	 * register is called, and because these are static fields that happens during class
	 * initialisation.
	 */
	public static final RegistryObject<Block> STICKY_COPPER = REGISTRY.register("sticky_copper", StickyCopperBlock::new);
	public static final RegistryObject<Block> COPPER_FRAME = REGISTRY.register("copper_frame", CopperFrameBlock::new);
	public static final RegistryObject<Block> STICKY_COPPER_HONEY = REGISTRY.register("sticky_copper_honey", StickyCopperHoneyBlock::new);
	public static final RegistryObject<Block> BOUND_COPPER_RELAY_RADIO = REGISTRY.register("bound_copper_relay_radio", BoundCopperRelayRadioBlock::new);
	/**
	 * The class name CopperPatinaBlockBlock differs from the path copper_patina. The path, not the
	 * class, is the id that worlds store.
	 */
	public static final RegistryObject<Block> COPPER_PATINA = REGISTRY.register("copper_patina", CopperPatinaBlockBlock::new);
	/**
	 * Lantern, mirror and lever variants are registered as separate blocks with their own ids
	 * (REDSTONE_LANTERN and POWERED_REDSTONE_LANTERN, COMPARATOR_MIRROR and COMPARATOR_MIRROR_OFF,
	 * COPPER_LEVER and COPPER_LEVER_ON), not as states of one block.
	 */
	public static final RegistryObject<Block> REDSTONE_LANTERN = REGISTRY.register("redstone_lantern", RedstoneLanternBlock::new);
	public static final RegistryObject<Block> POWERED_REDSTONE_LANTERN = REGISTRY.register("powered_redstone_lantern", PoweredRedstoneLanternBlock::new);
	public static final RegistryObject<Block> COPPER_CONDUIT = REGISTRY.register("copper_conduit", CopperConduitBlock::new);
	public static final RegistryObject<Block> COMPARATOR_MIRROR = REGISTRY.register("comparator_mirror", ComparatorMirrorBlock::new);
	public static final RegistryObject<Block> COMPARATOR_MIRROR_OFF = REGISTRY.register("comparator_mirror_off", ComparatorMirrorOffBlock::new);
	public static final RegistryObject<Block> COPPER_LEVER = REGISTRY.register("copper_lever", CopperLeverBlock::new);
	public static final RegistryObject<Block> COPPER_LEVER_ON = REGISTRY.register("copper_lever_on", CopperLeverOnBlock::new);
	public static final RegistryObject<Block> COPPER_SIPHON = REGISTRY.register("copper_siphon", CopperSiphonBlock::new);
	/**
	 * Like eleven other handles here, this one is also bound to a block entity type in
	 * CopperworksModBlockEntities, so removing it breaks that file's supplier.
	 */
	public static final RegistryObject<Block> COPPER_CONTAINER = REGISTRY.register("copper_container", CopperContainerBlock::new);
}
