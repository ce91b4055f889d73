// Stand-in for Minecraft's DustParticleOptions: a coloured redstone dust particle.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    public static final Vector3f f_175788_ = new Vector3f(1.0F, 0.0F, 0.0F);
    public final Vector3f color;
    public final float scale;

    public DustParticleOptions(Vector3f color, float scale) {
        this.color = color;
        // The scale is stored as given, whereas Minecraft clamps it to between 0.01 and 4.
        this.scale = scale;
    }

    @Override
    public String name() {
        return "minecraft:dust";
    }
}
