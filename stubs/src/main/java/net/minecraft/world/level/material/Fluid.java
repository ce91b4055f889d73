// Stand-in for Minecraft's Fluid: a fluid kind with its still (source) and flowing states.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
    private final String name;
    private final int tickDelay;
    private final FluidState source = new FluidState(this, true);
    private final FluidState flowing = new FluidState(this, false);

    public Fluid(String name, int tickDelay) {
        this.name = name;
        this.tickDelay = tickDelay;
    }

    public FluidState m_76145_() {
        return this == Fluids.f_76191_ ? flowing : source;
    }

    public FluidState flowing() {
        return flowing;
    }

    /**
     * The level is ignored; Minecraft's lava takes 10 ticks, not 30, in ultra-warm dimensions.
     */
    public int m_6718_(LevelReader level) {
        return tickDelay;
    }

    @Override
    public String toString() {
        return name;
    }
}
