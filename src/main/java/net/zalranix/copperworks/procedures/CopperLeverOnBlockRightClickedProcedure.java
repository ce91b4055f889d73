/*
 * Replaces the block at x, y, z with the default COPPER_LEVER_ON state, carrying over each
 * property the old state shares by name. It then notifies the neighbours of that position and of
 * the block the lever rests against, plays the copper place sound and returns SUCCESS. The
 * blockstate argument supplies only the direction, through GetDirectionProcedure; the values
 * copied come from the state read from the world.
 */
package net.zalranix.copperworks.procedures;

import java.util.Map;

import net.zalranix.copperworks.init.CopperworksModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Turns the copper lever on: the mirror of CopperLeverOnUpdateTickProcedure, which turns it back
 * off after 60 ticks.
 */
public class CopperLeverOnBlockRightClickedProcedure {
    public static InteractionResult execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
        BlockState newState = CopperworksModBlocks.COPPER_LEVER_ON.get().m_49966_();
        // Read before the replace, so the values copied are the old block's.
        BlockState oldState = world.m_8055_(BlockPos.m_274561_(x, y, z));
        // Carry the current block's property values over to the lit lever state
        for (Map.Entry<Property<?>, Comparable<?>> prop : oldState.m_61148_().entrySet()) {
            // Properties are matched by name: for each of the old block's property names the
            // lever's definition is searched, and a name it lacks yields null and is skipped.
            Property property = newState.m_60734_().m_49965_().m_61081_(prop.getKey().m_61708_());
            if (property != null && newState.m_61143_(property) != null) {
                try {
                    // A value the lever's property cannot take throws and is swallowed, leaving
                    // that property at its default.
                    newState = (BlockState) newState.m_61124_(property, (Comparable) prop.getValue());
                } catch (Exception ignored) {
                }
            }
        }
        // Flag 3 both updates neighbours and sends the change to clients.
        world.m_7731_(BlockPos.m_274561_(x, y, z), newState, 3);
        if (world instanceof Level _level) {
            // The first call uses the block read back after the replace; the second passes
            // COPPER_LEVER_ON for the position one step against the lever's direction.
            _level.m_46672_(BlockPos.m_274561_(x, y, z), _level.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_());
            // The block the lever is attached to, one step against its direction
            _level.m_46672_(BlockPos.m_274561_(x, y, z).m_121945_(GetDirectionProcedure.execute(blockstate).m_122424_()), CopperworksModBlocks.COPPER_LEVER_ON.get());
        }
        if (world instanceof Level _level) {
            // Volume 1 and pitch 0.6 in both branches; the branch taken when m_5776_ is false
            // sends the sound with a null player.
            if (!_level.m_5776_())
                _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.copper.place")), SoundSource.BLOCKS, 1, 0.6f);
            else
                _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.copper.place")), SoundSource.BLOCKS, 1, 0.6f, false);
        }
        // SUCCESS is returned even when the world is not a Level, so the caller always treats the
        // click as handled.
        return InteractionResult.SUCCESS;
    }
}
