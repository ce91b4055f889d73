/*
 * Plays a charge sound when a copper battery sits next to this position and is oriented towards
 * it. Each of the six neighbours is checked in turn. A wall-mounted battery counts only when it
 * lies along its own facing axis, and any other battery counts only when it is directly above or
 * below. The search stops at the first match.
 */
package net.zalranix.copperworks.procedures;

import net.zalranix.copperworks.init.CopperworksModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class CopperRelayBlockAddedProcedure {

    public static void execute(LevelAccessor world, double x, double y, double z) {
        BlockState neighbour = Blocks.f_50016_.m_49966_();
        boolean batteryDetected = false;
        for (Direction direction : Direction.values()) {
            neighbour = world.m_8055_(BlockPos.m_274561_(x + direction.m_122429_(), y + direction.m_122430_(), z + direction.m_122431_()));
            if (neighbour.m_60734_() == CopperworksModBlocks.COPPER_BATTERY.get()) {
                // Reads the battery's "face" value as text; a state without an enum property named
                // face yields the empty string and is treated like a floor or ceiling battery.
                String face = (neighbour.m_60734_().m_49965_().m_61081_("face") instanceof EnumProperty _getep12 ? neighbour.m_61143_(_getep12).toString() : "");
                if (face.equals("WALL")) {
                    // Only axes are compared, so a wall battery facing east matches a relay on
                    // either its east or its west side.
                    if (direction.m_122434_() == new Object() {
                        public Direction getDirection(BlockState _bs) {
                            {
                                // Uses the state's "facing" direction if there is one, else the
                                // positive end of its "axis" value, else NORTH; only the axis of
                                // the result matters to the caller.
                                Property<?> property = _bs.m_60734_().m_49965_().m_61081_("facing");
                                if (property instanceof DirectionProperty _dp)
                                    return _bs.m_61143_(_dp);
                                property = _bs.m_60734_().m_49965_().m_61081_("axis");
                                return property instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis
                                        ? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
                                        : Direction.NORTH;
                            }
                        }
                    }.getDirection(neighbour).m_122434_()) {
                        batteryDetected = true;
                        break;
                    }
                } else {
                    if (direction.m_122434_() == Direction.Axis.Y) {
                        batteryDetected = true;
                        break;
                    }
                }
            }
        }
        if (batteryDetected == true) {
            if (world instanceof Level _level) {
                // On the server the sound is broadcast to nearby players; on the client it is only
                // played locally, at volume 0.45 and pitch 1.
                if (!_level.m_5776_())
                    _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("copperworks:charge")), SoundSource.BLOCKS, 0.45f, 1);
                else
                    _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("copperworks:charge")), SoundSource.BLOCKS, 0.45f, 1, false);
            }
        }
    }
}
