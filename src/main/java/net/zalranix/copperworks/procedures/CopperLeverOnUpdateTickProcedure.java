/*
 * Replaces the block at the given position with a fresh copper lever state that keeps every
 * property value the old state shares by name. It then sends block updates to the lever's own
 * neighbours and to the block it is mounted on, and plays a low-pitched copper placing sound. The
 * mounting side is read from the passed-in blockstate, not from the state read back from the
 * world, so callers must pass the lever's own state.
 */
package net.zalranix.copperworks.procedures;

import java.util.Map;

import net.zalranix.copperworks.init.CopperworksModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class CopperLeverOnUpdateTickProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
        BlockState newState = CopperworksModBlocks.COPPER_LEVER.get().m_49966_();
        BlockState oldState = world.m_8055_(BlockPos.m_274561_(x, y, z));
        // Carry the current block's property values over to the fresh lever state
        for (Map.Entry<Property<?>, Comparable<?>> prop : oldState.m_61148_().entrySet()) {
            // Properties are matched by name, so a value is copied only when the lever's state
            // definition declares a property with the same name; any other property keeps the
            // lever's default.
            Property property = newState.m_60734_().m_49965_().m_61081_(prop.getKey().m_61708_());
            if (property != null && newState.m_61143_(property) != null) {
                // setValue throws when the copied value is not one the lever's property allows;
                // that property then just keeps its default.
                try {
                    newState = (BlockState) newState.m_61124_(property, (Comparable) prop.getValue());
                } catch (Exception ignored) {
                }
            }
        }
        // Flag 3 both notifies neighbours and sends the change to clients.
        world.m_7731_(BlockPos.m_274561_(x, y, z), newState, 3);
        if (world instanceof Level _level) {
            _level.m_46672_(BlockPos.m_274561_(x, y, z), _level.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_());
        }
        if (world instanceof Level _level) {
            Direction facingDirectionAsDirection;
            // FLOOR maps to UP and CEILING to DOWN, and the update goes to the opposite side, so
            // it reaches the block the lever hangs on: a floor lever updates the block beneath it,
            // and a wall lever facing north updates the block to its south.
            switch (blockstate.m_61143_(FaceAttachedHorizontalDirectionalBlock.f_53179_)) {
                case FLOOR:
                    facingDirectionAsDirection = Direction.UP;
                    break;
                case CEILING:
                    facingDirectionAsDirection = Direction.DOWN;
                    break;
                default:
                    facingDirectionAsDirection = blockstate.m_61143_(FaceAttachedHorizontalDirectionalBlock.f_54117_);
            }
            _level.m_46672_(BlockPos.m_274561_(x, y, z).m_121945_(facingDirectionAsDirection.m_122424_()), CopperworksModBlocks.COPPER_LEVER.get());
        }
        if (world instanceof Level _level) {
            if (!_level.m_5776_())
                _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.copper.place")), SoundSource.BLOCKS, 1, 0.6f);
            else
                _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.copper.place")), SoundSource.BLOCKS, 1, 0.6f, false);
        }
    }
}
