// Stand-in for Minecraft's FlowingFluid: a fluid that has a source form.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    public FlowingFluid(String name, int tickDelay) {
        super(name, tickDelay);
    }

    /**
     * falling is ignored here; Minecraft sets the FALLING property from it.
     */
    public FluidState m_76068_(boolean falling) {
        return m_76145_();
    }
}
