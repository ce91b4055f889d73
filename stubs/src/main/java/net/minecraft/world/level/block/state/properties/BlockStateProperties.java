// Stand-in for Minecraft's BlockStateProperties: the shared properties the mod and the stand-in's blocks use.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    public static final DirectionProperty f_61372_ = DirectionProperty.m_156003_("facing", Direction.values());
    public static final DirectionProperty f_61373_ = DirectionProperty.m_156003_("facing", Direction.DOWN, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final DirectionProperty f_61374_ = DirectionProperty.m_156003_("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final EnumProperty<AttachFace> f_61376_ = EnumProperty.m_61587_("face", AttachFace.class);
    public static final EnumProperty<Direction.Axis> f_61365_ = EnumProperty.m_61587_("axis", Direction.Axis.class);
    public static final IntegerProperty NOTE = IntegerProperty.m_61631_("note", 0, 24);
    public static final IntegerProperty LEVEL_CAULDRON = IntegerProperty.m_61631_("level", 1, 3);
    public static final IntegerProperty LEVEL = IntegerProperty.m_61631_("level", 0, 15);
}
