// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private boolean tame;

    protected TamableAnimal(EntityType<?> type, Level level) {
        super(type, level);
    }

    /**
     * Always false here; nothing sets tame.
     */
    public boolean m_21824_() {
        return tame;
    }
}
