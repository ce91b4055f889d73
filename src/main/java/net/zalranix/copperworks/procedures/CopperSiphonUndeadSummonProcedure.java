/*
 * Randomly summons a mob at the centre of the given block. The kind depends on whether the block
 * below occludes, whether the block above is open, and whether the floor carries the snow or sand
 * tag. With an occluding floor and open space above, one mob is always summoned and a composter
 * sound plays; otherwise there is a one-in-two chance of a different mob with a vex charge sound.
 * Spawning needs a server level, and the method returns true in every case.
 */
package net.zalranix.copperworks.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class CopperSiphonUndeadSummonProcedure {

    public static boolean execute(LevelAccessor world, double x, double y, double z) {
        double otherX = 0;
        double otherY = 0;
        double otherZ = 0;
        BlockState otherBlock = Blocks.f_50016_.m_49966_();
        // Adding 0.5 centres the spawn point in the block; BlockPos rounds down, so the block
        // lookups still land on whole blocks at y - 1 and y + 1.
        otherX = x + 0.5;
        otherY = y;
        otherZ = z + 0.5;
        otherBlock = world.m_8055_(BlockPos.m_274561_(otherX, otherY - 1, otherZ));
        // A stone floor with air above takes the first branch; a floor of air, or a solid block
        // above, takes the second.
        if (world.m_8055_(BlockPos.m_274561_(otherX, otherY - 1, otherZ)).m_60815_() && !world.m_8055_(BlockPos.m_274561_(otherX, otherY + 1, otherZ)).m_60815_()) {
            // Mth.nextInt includes both bounds, so a 1 to 2 roll is a coin flip; a roll of 1
            // continues here, half the time.
            if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) != 2) {
                // A 10 on a 1 to 10 roll gives this entity type 1 chance in 20 overall (1/2 ×
                // 1/10); the snow-or-other choice below shares the remaining 9 in 20.
                if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 10) {
                    if (world instanceof ServerLevel _level) {
                        Entity entityToSpawn = EntityType.f_20497_.m_262496_(_level, BlockPos.m_274561_(otherX, otherY, otherZ), MobSpawnType.MOB_SUMMONED);
                        // Each spawned entity gets a random yaw from 0 to 360 degrees; a null
                        // result from the spawn call is skipped.
                        if (entityToSpawn != null)
                            entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360f);
                    }
                } else {
                    if (otherBlock.m_204336_(BlockTags.create(new ResourceLocation("minecraft:snow")))) {
                        if (world instanceof ServerLevel _level) {
                            Entity entityToSpawn = EntityType.f_20481_.m_262496_(_level, BlockPos.m_274561_(otherX, otherY, otherZ), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null)
                                entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360f);
                        }
                    } else {
                        if (world instanceof ServerLevel _level) {
                            Entity entityToSpawn = EntityType.f_20524_.m_262496_(_level, BlockPos.m_274561_(otherX, otherY, otherZ), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null)
                                entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360f);
                        }
                    }
                }
            } else {
                // The other half of the occluding-floor cases: a sand-tagged floor gives one
                // entity type and any other floor gives another.
                if (otherBlock.m_204336_(BlockTags.create(new ResourceLocation("minecraft:sand")))) {
                    if (world instanceof ServerLevel _level) {
                        Entity entityToSpawn = EntityType.f_20458_.m_262496_(_level, BlockPos.m_274561_(otherX, otherY, otherZ), MobSpawnType.MOB_SUMMONED);
                        if (entityToSpawn != null)
                            entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360f);
                    }
                } else {
                    if (world instanceof ServerLevel _level) {
                        Entity entityToSpawn = EntityType.f_20501_.m_262496_(_level, BlockPos.m_274561_(otherX, otherY, otherZ), MobSpawnType.MOB_SUMMONED);
                        if (entityToSpawn != null)
                            entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360f);
                    }
                }
            }
            // The sound plays once at pitch 0 in the hostile category, whichever mob was picked.
            if (world.m_5776_() == false && world instanceof Level _level) {
                if (!_level.m_5776_())
                    _level.m_5594_(null, BlockPos.m_274561_(otherX, otherY, otherZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.composter.ready")), SoundSource.HOSTILE, 1, 0);
                else
                    _level.m_7785_(otherX, otherY, otherZ, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.composter.ready")), SoundSource.HOSTILE, 1, 0, false);
            }
        } else {
            // Without an occluding floor, or with the space above blocked, half the calls summon
            // nothing and make no sound.
            if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 2) {
                if (world instanceof ServerLevel _level) {
                    Entity entityToSpawn = EntityType.f_20491_.m_262496_(_level, BlockPos.m_274561_(otherX, otherY, otherZ), MobSpawnType.MOB_SUMMONED);
                    if (entityToSpawn != null)
                        entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360f);
                }
                if (world.m_5776_() == false && world instanceof Level _level) {
                    if (!_level.m_5776_())
                        _level.m_5594_(null, BlockPos.m_274561_(otherX, otherY, otherZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.vex.charge")), SoundSource.HOSTILE, 1, 0.6f);
                    else
                        _level.m_7785_(otherX, otherY, otherZ, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.vex.charge")), SoundSource.HOSTILE, 1, 0.6f, false);
                }
            }
        }
        // Always true, so callers cannot tell whether anything spawned.
        return true;
    }
}
