// Stand-in for Minecraft's PathNavigation: the stand-in finds no paths; it only knows whether it was told to stop.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    private boolean stopped;

    public void m_26573_() {
        stopped = true;
    }
}
