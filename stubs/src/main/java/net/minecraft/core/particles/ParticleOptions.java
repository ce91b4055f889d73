// Stand-in for Minecraft's ParticleOptions: what a particle is; the stand-in records particles, it draws none.
package net.minecraft.core.particles;

public interface ParticleOptions {
    String name();
}
