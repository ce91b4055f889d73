/*
 * Maps a face-attached block's state to the direction it points: floor mounts give UP, ceiling
 * mounts give DOWN, and wall mounts give their horizontal facing. The NORTH default is always
 * overwritten, because every face value assigns a direction.
 */
package net.zalranix.copperworks.procedures;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;

public class GetDirectionProcedure {
    public static Direction execute(BlockState blockstate) {
        Direction direction = Direction.NORTH;
        switch (blockstate.m_61143_(FaceAttachedHorizontalDirectionalBlock.f_53179_)) {
            case FLOOR:
                direction = Direction.UP;
                break;
            case CEILING:
                direction = Direction.DOWN;
                break;
            default:
                direction = blockstate.m_61143_(FaceAttachedHorizontalDirectionalBlock.f_54117_);
        }
        return direction;
    }
}
