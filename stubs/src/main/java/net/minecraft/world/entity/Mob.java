// Stand-in for Minecraft's Mob: a living entity that walks where its navigation leads.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation();

    protected Mob(EntityType<?> type, Level level) {
        super(type, level);
    }

    public PathNavigation m_21573_() {
        return navigation;
    }
}
