/*
 * Checks each of the six directions around the battery for a connector block (Blocks.f_152587_ or
 * Blocks.f_50184_) lined up with it, and toggles the block beyond that connector. The affected
 * block is two steps out, or the first block past a downward run of f_50184_. Redstone lanterns,
 * Blocks.f_50330_, the comparator mirror and Blocks.f_50065_ cycle between paired states, and a
 * copper clock has its tickProgress reset. A wool-tagged neighbor on any side mutes every sound
 * for that call. Nothing is kept between calls: every decision comes from the current world and
 * the blockstate passed in.
 */
package net.zalranix.copperworks.procedures;

import net.zalranix.copperworks.init.CopperworksModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class CopperBatteryUpdateTickProcedure {
	/**
	 * x, y, z are the battery's position and blockstate is its state, read for its face, facing
	 * and axis values; the block at the position itself is never read from the world.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		// Target (two steps out, or further down a chain) and connector (one step out) positions.
		// They are overwritten for each direction that passes the checks, so every accepted
		// direction handles its own target in the same call.
		double blockX = 0;
		double blockY = 0;
		double blockZ = 0;
		double connectorX = 0;
		double connectorY = 0;
		double connectorZ = 0;
		boolean silent = false;
		boolean chainConnector = false;
		// Nothing at all happens unless world is a Level and m_276867_ is true for the battery's
		// position.
		if (world instanceof Level _level0 && _level0.m_276867_(BlockPos.m_274561_(x, y, z))) {
			// Wool next to the battery silences it
			for (Direction directionIter : Direction.values()) {
				silent = world.m_8055_(BlockPos.m_274561_(x + directionIter.m_122429_(), y + directionIter.m_122430_(), z + directionIter.m_122431_())).m_204336_(BlockTags.create(new ResourceLocation("minecraft:wool")));
				// The break is needed because a later non-wool neighbor would otherwise reset
				// silent to false, leaving only the last direction checked to count.
				if (silent)
					break;
			}
			// MAIN PROCEDURE
			for (Direction directionIter : Direction.values()) {
				// A direction is used only if it lies on the right axis and holds a connector.
				// When the face value reads WALL, the direction must share the axis of the
				// battery's own direction. For any other face value, including the empty string
				// when the block has no face property, it must be on the Y axis. Example: a WALL
				// battery facing EAST tries only east and west, while a floor battery tries only
				// up and down, so both of those can fire in one call.
				if ((!(blockstate.m_60734_().m_49965_().m_61081_("face") instanceof EnumProperty _getbp0 ? blockstate.m_61143_(_getbp0).toString() : "").equals("WALL") || directionIter.m_122434_() == new Object() {
					// Takes a state's direction from its facing property, else from an axis
					// property as that axis with AxisDirection.POSITIVE, else NORTH. Only the axis
					// of the result is compared, so the sign never matters.
					public Direction getDirection(BlockState _bs) {
						Property<?> _dp = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_dp instanceof DirectionProperty _dpt)
							return _bs.m_61143_(_dpt);
						_dp = _bs.m_60734_().m_49965_().m_61081_("axis");
						// Checking the first possible value tells an enum of Direction.Axis apart
						// from any other enum property named axis.
						if (_dp instanceof EnumProperty<?> _dpe && _dpe.m_6908_().toArray()[0] instanceof Direction.Axis)
							return Direction.m_122387_((Direction.Axis) _bs.m_61143_(_dpe), Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(blockstate).m_122434_())
						&& (((blockstate.m_60734_().m_49965_().m_61081_("face") instanceof EnumProperty _getbp2 ? blockstate.m_61143_(_getbp2).toString() : "").equals("WALL") || directionIter.m_122434_() == Direction.Axis.Y)
								&& (world.m_8055_(BlockPos.m_274561_(x + directionIter.m_122429_(), y + directionIter.m_122430_(), z + directionIter.m_122431_())).m_60734_() == Blocks.f_152587_ || world.m_8055_(BlockPos.m_274561_(x + directionIter.m_122429_(), y + directionIter.m_122430_(), z + directionIter.m_122431_())).m_60734_() == Blocks.f_50184_))) {
					chainConnector = world.m_8055_(BlockPos.m_274561_(x + directionIter.m_122429_(), y + directionIter.m_122430_(), z + directionIter.m_122431_())).m_60734_() == Blocks.f_50184_;
					// Example: a battery at (5,10,5) with direction DOWN gets target (5,8,5) and
					// connector (5,9,5).
					blockX = (x + directionIter.m_122429_() * 2);
					blockY = (y + directionIter.m_122430_() * 2);
					blockZ = (z + directionIter.m_122431_() * 2);
					connectorX = (x + directionIter.m_122429_());
					connectorY = (y + directionIter.m_122430_());
					connectorZ = (z + directionIter.m_122431_());
					// The connector must point along the same axis as the step. A Blocks.f_50184_
					// connector counts only when stepping DOWN and only if its axis value prints
					// as y, so a chain lying sideways or above the battery links nothing.
					if (new Object() {
						public Direction getDirection(BlockState _bs) {
							Property<?> _dp = _bs.m_60734_().m_49965_().m_61081_("facing");
							if (_dp instanceof DirectionProperty _dpt)
								return _bs.m_61143_(_dpt);
							_dp = _bs.m_60734_().m_49965_().m_61081_("axis");
							if (_dp instanceof EnumProperty<?> _dpe && _dpe.m_6908_().toArray()[0] instanceof Direction.Axis)
								return Direction.m_122387_((Direction.Axis) _bs.m_61143_(_dpe), Direction.AxisDirection.POSITIVE);
							return Direction.NORTH;
						}
					}.getDirection(world.m_8055_(BlockPos.m_274561_(connectorX, connectorY, connectorZ))).m_122434_() == directionIter.m_122434_() && !(chainConnector && directionIter != Direction.DOWN)
							&& !(world.m_8055_(BlockPos.m_274561_(connectorX, connectorY, connectorZ)).m_60734_() == Blocks.f_50184_
									&& !(world.m_8055_(BlockPos.m_274561_(connectorX, connectorY, connectorZ)).m_60734_().m_49965_().m_61081_("axis") instanceof EnumProperty _getbp17 ? world.m_8055_(BlockPos.m_274561_(connectorX, connectorY, connectorZ)).m_61143_(_getbp17).toString() : "").equals("y"))) {
						// Chain branch: the target becomes the first block below an unbroken
						// vertical run of Blocks.f_50184_.
						if (chainConnector && (world.m_8055_(BlockPos.m_274561_(connectorX, connectorY, connectorZ)).m_60734_().m_49965_().m_61081_("axis") instanceof EnumProperty _getbp18 ? world.m_8055_(BlockPos.m_274561_(connectorX, connectorY, connectorZ)).m_61143_(_getbp18).toString() : "").equals("y")) {
							if (world.m_8055_(BlockPos.m_274561_(connectorX, blockY, connectorZ)).m_60734_() == Blocks.f_50184_) {
								// Example: a battery at y=10 with vertical f_50184_ at y=9, 8 and
								// 7 starts with blockY 8, then moves to 7, then 6, where it stops
								// because y=6 holds something else. Chains are only followed
								// downward, so connectorX and connectorZ equal blockX and blockZ.
								// index0 only counts passes.
								for (int index0 = 0; world.m_8055_(BlockPos.m_274561_(connectorX, blockY, connectorZ)).m_60734_() == Blocks.f_50184_
										&& (world.m_8055_(BlockPos.m_274561_(connectorX, blockY, connectorZ)).m_60734_().m_49965_().m_61081_("axis") instanceof EnumProperty _getbp23 ? world.m_8055_(BlockPos.m_274561_(connectorX, blockY, connectorZ)).m_61143_(_getbp23).toString() : "").equals("y"); index0++) {
									blockY = (blockY - 1);
								}
							}
							// Only REDSTONE_LANTERN and POWERED_REDSTONE_LANTERN react at the end
							// of a chain, and this branch makes no m_46672_ call afterwards.
							if (world.m_8055_(BlockPos.m_274561_(blockX, blockY, blockZ)).m_60734_() == CopperworksModBlocks.REDSTONE_LANTERN.get()) {
								// The replacement is the default state, so none of the old
								// lantern's properties carry over.
								world.m_7731_(BlockPos.m_274561_(blockX, blockY, blockZ), CopperworksModBlocks.POWERED_REDSTONE_LANTERN.get().m_49966_(), 3);
								// The charge sound plays only when powering the lantern, never
								// when switching it back, and never when silent or when m_5776_ is
								// true.
								if (!silent && !world.m_5776_()) {
									if (!world.m_5776_()) {
										if (world instanceof Level _sp0 && !_sp0.m_5776_())
											_sp0.m_5594_(null, BlockPos.m_274561_(blockX, blockY, blockZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("copperworks:charge")), SoundSource.BLOCKS, 1, 1);
									} else {
										if (world instanceof Level _l0 && _l0.m_5776_())
											_l0.m_7785_(blockX, blockY, blockZ, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("copperworks:charge")), SoundSource.BLOCKS, 1, 1, false);
									}
								}
							} else if (world.m_8055_(BlockPos.m_274561_(blockX, blockY, blockZ)).m_60734_() == CopperworksModBlocks.POWERED_REDSTONE_LANTERN.get()) {
								world.m_7731_(BlockPos.m_274561_(blockX, blockY, blockZ), CopperworksModBlocks.REDSTONE_LANTERN.get().m_49966_(), 3);
							}
						}
						// Direct branch: each recognized target flips to its partner on every
						// call, so repeated calls alternate between the two states.
						if (!chainConnector) {
							if (world.m_8055_(BlockPos.m_274561_(blockX, blockY, blockZ)).m_60734_() == Blocks.f_50330_) {
								// Blocks.f_50330_ becomes DEACTIVATED_REDSTONE_BLOCK; the next
								// branch turns it back.
								world.m_7731_(BlockPos.m_274561_(blockX, blockY, blockZ), CopperworksModBlocks.DEACTIVATED_REDSTONE_BLOCK.get().m_49966_(), 3);
								if (!silent && !world.m_5776_()) {
									if (!world.m_5776_()) {
										// Sound events are looked up by name in the Forge
										// registry, and names without a namespace resolve under
										// minecraft.
										if (world instanceof Level _sp0 && !_sp0.m_5776_())
											_sp0.m_5594_(null, BlockPos.m_274561_(blockX, blockY, blockZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.BLOCKS, (float) 0.2, (float) 1.4);
									} else {
										if (world instanceof Level _l0 && _l0.m_5776_())
											_l0.m_7785_(blockX, blockY, blockZ, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.BLOCKS, (float) 0.2, (float) 1.4, false);
									}
								}
							} else if (world.m_8055_(BlockPos.m_274561_(blockX, blockY, blockZ)).m_60734_() == CopperworksModBlocks.DEACTIVATED_REDSTONE_BLOCK.get()) {
								world.m_7731_(BlockPos.m_274561_(blockX, blockY, blockZ), Blocks.f_50330_.m_49966_(), 3);
								if (!silent && !world.m_5776_()) {
									if (!world.m_5776_()) {
										if (world instanceof Level _sp0 && !_sp0.m_5776_())
											_sp0.m_5594_(null, BlockPos.m_274561_(blockX, blockY, blockZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.end_portal_frame.fill")), SoundSource.BLOCKS, (float) 0.4, 2);
									} else {
										if (world instanceof Level _l0 && _l0.m_5776_())
											_l0.m_7785_(blockX, blockY, blockZ, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.end_portal_frame.fill")), SoundSource.BLOCKS, (float) 0.4, 2, false);
									}
								}
							} else if (world.m_8055_(BlockPos.m_274561_(blockX, blockY, blockZ)).m_60734_() == CopperworksModBlocks.COPPER_CLOCK.get()) {
								// The clock block is not replaced. If it has a block entity, that
								// entity's persistent tickProgress is set to 0, then m_7260_ is
								// called with the unchanged state as both old and new.
								if (!world.m_5776_()) {
									BlockPos _pos = BlockPos.m_274561_(blockX, blockY, blockZ);
									BlockEntity _ent = world.m_7702_(_pos);
									BlockState _bs = world.m_8055_(_pos);
									if (_ent != null)
										_ent.getPersistentData().m_128347_("tickProgress", 0);
									if (world instanceof Level _level)
										_level.m_7260_(_pos, _bs, _bs, 3);
								}
								if (!silent && !world.m_5776_()) {
									if (!world.m_5776_()) {
										if (world instanceof Level _sp0 && !_sp0.m_5776_())
											_sp0.m_5594_(null, BlockPos.m_274561_(blockX, blockY, blockZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.hat")), SoundSource.BLOCKS, (float) 0.6, (float) 0.6);
									} else {
										if (world instanceof Level _l0 && _l0.m_5776_())
											_l0.m_7785_(blockX, blockY, blockZ, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.hat")), SoundSource.BLOCKS, (float) 0.6, (float) 0.6, false);
									}
								}
							} else if (world.m_8055_(BlockPos.m_274561_(blockX, blockY, blockZ)).m_60734_() == Blocks.f_50065_) {
								{
									// The note value maps to note % 9 + 1, e.g. 4 gives 5, 9 gives
									// 1 and 17 gives 9. Without a note property the -1 fallback
									// gives -1 % 9 + 1 = 0.
									int _value = (world.m_8055_(BlockPos.m_274561_(blockX, blockY, blockZ)).m_60734_().m_49965_().m_61081_("note") instanceof IntegerProperty _getip118 ? (int) world.m_8055_(BlockPos.m_274561_(blockX, blockY, blockZ)).m_61143_(_getip118) : -1) % 9 + 1;
									BlockPos _pos = BlockPos.m_274561_(blockX, blockY, blockZ);
									BlockState _bs = world.m_8055_(_pos);
									// The contains check skips any value the property does not
									// allow, including that 0 when there is no note property. No
									// sound is played for this target.
									if (_bs.m_60734_().m_49965_().m_61081_("note") instanceof IntegerProperty _integerProp && _integerProp.m_6908_().contains(_value))
										world.m_7731_(_pos, _bs.m_61124_(_integerProp, _value), 3);
								}
							} else if (world.m_8055_(BlockPos.m_274561_(blockX, blockY, blockZ)).m_60734_() == CopperworksModBlocks.COMPARATOR_MIRROR.get()) {
								// The comparator mirror toggles with a glass sound whose pitch is
								// 1.6 when turning off and 1.3 when turning back on.
								world.m_7731_(BlockPos.m_274561_(blockX, blockY, blockZ), CopperworksModBlocks.COMPARATOR_MIRROR_OFF.get().m_49966_(), 3);
								if (!silent && !world.m_5776_()) {
									if (!world.m_5776_()) {
										if (world instanceof Level _sp0 && !_sp0.m_5776_())
											_sp0.m_5594_(null, BlockPos.m_274561_(blockX, blockY, blockZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.BLOCKS, (float) 0.35, (float) 1.6);
									} else {
										if (world instanceof Level _l0 && _l0.m_5776_())
											_l0.m_7785_(blockX, blockY, blockZ, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.BLOCKS, (float) 0.35, (float) 1.6, false);
									}
								}
							} else if (world.m_8055_(BlockPos.m_274561_(blockX, blockY, blockZ)).m_60734_() == CopperworksModBlocks.COMPARATOR_MIRROR_OFF.get()) {
								world.m_7731_(BlockPos.m_274561_(blockX, blockY, blockZ), CopperworksModBlocks.COMPARATOR_MIRROR.get().m_49966_(), 3);
								if (!silent && !world.m_5776_()) {
									if (!world.m_5776_()) {
										if (world instanceof Level _sp0 && !_sp0.m_5776_())
											_sp0.m_5594_(null, BlockPos.m_274561_(blockX, blockY, blockZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.BLOCKS, (float) 0.35, (float) 1.3);
									} else {
										if (world instanceof Level _l0 && _l0.m_5776_())
											_l0.m_7785_(blockX, blockY, blockZ, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.BLOCKS, (float) 0.35, (float) 1.3, false);
									}
								}
							}
							// Runs for every accepted direct connector, even when the target
							// matched none of the cases, passing the target position and whatever
							// block is there now.
							if (world instanceof Level _level)
								_level.m_46672_(BlockPos.m_274561_(blockX, blockY, blockZ), world.m_8055_(BlockPos.m_274561_(blockX, blockY, blockZ)).m_60734_());
						}
					}
				}
			}
		}
		// Always true, whether or not anything changed.
		return true;
	}
}
