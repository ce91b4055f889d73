/*
 * Declares block entity types in the copperworks namespace through a Forge DeferredRegister. Each
 * type links one block handle from CopperworksModBlocks to one block entity constructor. The
 * private helper wraps both in a lazy supplier, so blocks are looked up only when Forge builds the
 * types after block registration. Each field is a RegistryObject handle whose get() works only
 * once that has happened. Every registry path here reuses the path of its block.
 */
package net.zalranix.copperworks.init;

import net.zalranix.copperworks.block.entity.BoundCopperRelayBlockEntity;
import net.zalranix.copperworks.block.entity.BoundCopperRelayRadioBlockEntity;
import net.zalranix.copperworks.block.entity.ChargedCopperRelayBlockEntity;
import net.zalranix.copperworks.block.entity.ComparatorMirrorBlockEntity;
import net.zalranix.copperworks.block.entity.ComparatorMirrorOffBlockEntity;
import net.zalranix.copperworks.block.entity.CopperBatteryBlockEntity;
import net.zalranix.copperworks.block.entity.CopperClockBlockEntity;
import net.zalranix.copperworks.block.entity.CopperConduitBlockEntity;
import net.zalranix.copperworks.block.entity.CopperContainerBlockEntity;
import net.zalranix.copperworks.block.entity.CopperRelayBlockEntity;
import net.zalranix.copperworks.block.entity.CopperSensorBlockEntity;
import net.zalranix.copperworks.block.entity.CopperSensorUnpoweredBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CopperworksModBlockEntities {
	/**
	 * Entries are created only after this DeferredRegister is given an event bus through its
	 * register method; until then every handle below is unfilled.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "copperworks");
	public static final RegistryObject<BlockEntityType<?>> COPPER_BATTERY = register("copper_battery", CopperworksModBlocks.COPPER_BATTERY, CopperBatteryBlockEntity::new);
	/**
	 * The copper_sensor_powered key pairs with CopperSensorBlockEntity and copper_sensor pairs
	 * with CopperSensorUnpoweredBlockEntity, which matches how the block classes are paired in
	 * CopperworksModBlocks.
	 */
	public static final RegistryObject<BlockEntityType<?>> COPPER_SENSOR_POWERED = register("copper_sensor_powered", CopperworksModBlocks.COPPER_SENSOR_POWERED, CopperSensorBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> COPPER_SENSOR = register("copper_sensor", CopperworksModBlocks.COPPER_SENSOR, CopperSensorUnpoweredBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> COPPER_RELAY = register("copper_relay", CopperworksModBlocks.COPPER_RELAY, CopperRelayBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CHARGED_COPPER_RELAY = register("charged_copper_relay", CopperworksModBlocks.CHARGED_COPPER_RELAY, ChargedCopperRelayBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> BOUND_COPPER_RELAY = register("bound_copper_relay", CopperworksModBlocks.BOUND_COPPER_RELAY, BoundCopperRelayBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> COPPER_CLOCK = register("copper_clock", CopperworksModBlocks.COPPER_CLOCK, CopperClockBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> BOUND_COPPER_RELAY_RADIO = register("bound_copper_relay_radio", CopperworksModBlocks.BOUND_COPPER_RELAY_RADIO, BoundCopperRelayRadioBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> COPPER_CONDUIT = register("copper_conduit", CopperworksModBlocks.COPPER_CONDUIT, CopperConduitBlockEntity::new);
	/**
	 * Each mirror variant gets its own type bound to its own block, and neither type lists the
	 * other's block.
	 */
	public static final RegistryObject<BlockEntityType<?>> COMPARATOR_MIRROR = register("comparator_mirror", CopperworksModBlocks.COMPARATOR_MIRROR, ComparatorMirrorBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> COMPARATOR_MIRROR_OFF = register("comparator_mirror_off", CopperworksModBlocks.COMPARATOR_MIRROR_OFF, ComparatorMirrorOffBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> COPPER_CONTAINER = register("copper_container", CopperworksModBlocks.COPPER_CONTAINER, CopperContainerBlockEntity::new);

	/**
	 * block.get() is called inside the supplier lambda rather than here, because these static
	 * fields initialise at class load, before any block exists, and calling get() then fails. Each
	 * type is bound to exactly one block, and m_58966_ always receives null. Reusing a registry
	 * name in a second call throws at once, during static initialisation.
	 */
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
