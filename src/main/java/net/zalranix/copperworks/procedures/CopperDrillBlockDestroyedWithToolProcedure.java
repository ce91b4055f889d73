/*
 * Plays the copperworks:drill sound, choosing the call by level side, and returns at once on a
 * null entity or a world that is not a Level.
 */
package net.zalranix.copperworks.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class CopperDrillBlockDestroyedWithToolProcedure {
    /**
     * Plays the drill sound at the entity that broke the block.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        if (world instanceof Level _level) {
            // When m_5776_ is false the sound is sent with a null player at the block position
            // rounded from the entity. Otherwise it plays at the exact coordinates with the last
            // flag false. Volume and pitch are 1 in both.
            if (!_level.m_5776_())
                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("copperworks:drill")), SoundSource.PLAYERS, 1, 1);
            else
                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("copperworks:drill")), SoundSource.PLAYERS, 1, 1, false);
        }
    }
}
