// Stand-in for Minecraft's CollisionContext: who is asking for a shape.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
