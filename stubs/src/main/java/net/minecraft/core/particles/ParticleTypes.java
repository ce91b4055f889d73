// Stand-in for Minecraft's ParticleTypes: the particle types the mod names.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123746_ = new SimpleParticleType("minecraft:soul");
    public static final SimpleParticleType f_123799_ = new SimpleParticleType("minecraft:dragon_breath");
}
