// Stand-in for Minecraft's AttachFace: where a lever-like block hangs.
package net.minecraft.world.level.block.state.properties;

public enum AttachFace {
    FLOOR, WALL, CEILING
}
