// Stand-in for Minecraft's FaceAttachedHorizontalDirectionalBlock: the FACE property and the support check.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public abstract class FaceAttachedHorizontalDirectionalBlock extends HorizontalDirectionalBlock {
    public static final EnumProperty<AttachFace> f_53179_ = BlockStateProperties.f_61376_;

    protected FaceAttachedHorizontalDirectionalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** True when the block one step along {@code direction} is a full solid block to hang on. */
    public static boolean m_53196_(LevelReader level, BlockPos pos, Direction direction) {
        BlockState support = level.m_8055_(pos.m_121945_(direction));
        // Minecraft tests whether the support's facing side is sturdy; this stub checks only
        // occlusion and collision.
        return support.m_60815_() && support.m_60734_().properties.hasCollision;
    }
}
