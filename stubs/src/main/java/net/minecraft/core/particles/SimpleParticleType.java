// Stand-in for Minecraft's SimpleParticleType: a particle named by id.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
    private final String id;

    public SimpleParticleType(String id) {
        this.id = id;
    }

    @Override
    public String name() {
        return id;
    }
}
