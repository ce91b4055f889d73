// Stand-in for Minecraft's GameEvent: vibrations; the stand-in has no listeners for them.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    public static final GameEvent f_157797_ = new GameEvent("block_place");
    private final String name;

    public GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static Context m_223719_(Entity entity, BlockState state) {
            return new Context(entity, state);
        }
    }
}
