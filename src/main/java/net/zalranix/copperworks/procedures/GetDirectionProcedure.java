package net.zalranix.copperworks.procedures;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;

public class GetDirectionProcedure {
    public static Direction execute(BlockState blockstate) {
        Direction direction = Direction.NORTH;
        BlockState oldBS = Blocks.f_50016_.m_49966_();
        oldBS = blockstate;
        switch (oldBS.m_61143_(FaceAttachedHorizontalDirectionalBlock.f_53179_)) {
            case FLOOR:
                direction = Direction.UP;
                break;
            case CEILING:
                direction = Direction.DOWN;
                break;
            default:
                direction = oldBS.m_61143_(FaceAttachedHorizontalDirectionalBlock.f_54117_);
        }
        return direction;
    }
}
