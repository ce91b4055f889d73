// Stand-in for Minecraft's SoundType: the sounds a block makes.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F, "stone");
    public static final SoundType f_154663_ = new SoundType(1.0F, 1.0F, "copper");
    private final float volume, pitch;
    private final String name;

    public SoundType(float volume, float pitch, String name) {
        this.volume = volume;
        this.pitch = pitch;
        this.name = name;
    }

    public float m_56773_() {
        return volume;
    }

    public float m_56774_() {
        return pitch;
    }

    /**
     * Vanilla also has break, step, hit and fall sounds; here only place.
     */
    public SoundEvent m_56777_() {
        return SoundEvents.get("block." + name + ".place");
    }
}
