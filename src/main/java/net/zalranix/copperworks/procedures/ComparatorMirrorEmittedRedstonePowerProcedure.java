/*
 * Computes the redstone power a comparator mirror emits toward a given direction. It emits nothing
 * unless its block entity's persistent data has the boolean triggered set. It also emits nothing
 * when the neighbour one step along that direction is another comparator mirror. Otherwise it adds
 * up the comparator outputs of its six neighbours.
 */
package net.zalranix.copperworks.procedures;

import net.zalranix.copperworks.init.CopperworksModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ComparatorMirrorEmittedRedstonePowerProcedure {
   /**
    * world is cast to Level for the strength query, so a LevelAccessor that is not a Level would
    * throw there; a null direction gives 0.
    */
   public static double execute(LevelAccessor world, double x, double y, double z, Direction direction) {
      if (direction == null) {
         return 0.0;
      } else {
         BlockState _neighbour = Blocks.f_50016_.m_49966_();
         double neighbourX = 0.0;
         double neighbourY = 0.0;
         double neighbourZ = 0.0;
         double _retval = 0.0;
         // The helper returns false when there is no block entity, so a mirror without one never
         // emits.
         if (!(new Object() {
            public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
               BlockEntity blockEntity = world.m_7702_(pos);
               return blockEntity != null ? blockEntity.getPersistentData().m_128471_(tag) : false;
            }
         }).getValue(world, BlockPos.m_274561_(x, y, z), "triggered")) {
            return 0.0;
         } else if (world.m_8055_(BlockPos.m_274561_(x + direction.m_122429_(), y + direction.m_122430_(), z + direction.m_122431_())).m_60734_() == CopperworksModBlocks.COMPARATOR_MIRROR.get()) {
            return 0.0;
         } else {
            // Sum the comparator output of all neighbours, capped at 15
            for (Direction _dir : Direction.values()) {
               neighbourX = x + _dir.m_122429_();
               neighbourY = y + _dir.m_122430_();
               neighbourZ = z + _dir.m_122431_();
               _neighbour = world.m_8055_(BlockPos.m_274561_(neighbourX, neighbourY, neighbourZ));
               if (_neighbour.m_60807_()) {
                  int _strength = _neighbour.m_60674_((Level)world, BlockPos.m_274561_(neighbourX, neighbourY, neighbourZ));
                  // Only positive strengths count, and the sum returns early once it reaches 15.
                  // For example, neighbours giving 4, 7 and 6 sum to 4, then 11, then 17, so 15 is
                  // returned, while 4 and 7 alone give 11. The neighbour in the queried direction
                  // is included in the sum.
                  if (_strength > 0) {
                     _retval += _strength;
                     if (_retval >= 15.0) {
                        return 15.0;
                     }
                  }
               }
            }

            return _retval;
         }
      }
   }
}
