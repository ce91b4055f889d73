// Stand-in for Forge's BlockEvent and its BlockToolModificationEvent: a tool about to change a block.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    /**
     * Forge's BlockEvent also carries the block position, which this stub has none of.
     */
    private final LevelAccessor level;
    private final BlockState state;

    public BlockEvent(LevelAccessor level, BlockState state) {
        this.level = level;
        this.state = state;
    }

    public LevelAccessor getLevel() {
        return level;
    }

    public BlockState getState() {
        return state;
    }

    @Cancelable
    public static class BlockToolModificationEvent extends BlockEvent {
        private final UseOnContext context;
        private final ToolAction toolAction;
        private final boolean simulate;
        /**
         * This stays the original state here, while Forge's listeners can change it with
         * setFinalState.
         */
        private BlockState finalState;

        public BlockToolModificationEvent(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
            super(context.m_43725_(), state);
            this.context = context;
            this.toolAction = toolAction;
            this.simulate = simulate;
            this.finalState = state;
        }

        public Player getPlayer() {
            return context.m_43723_();
        }

        public UseOnContext getContext() {
            return context;
        }

        public ToolAction getToolAction() {
            return toolAction;
        }

        public boolean isSimulated() {
            return simulate;
        }

        public BlockState getFinalState() {
            return finalState;
        }
    }
}
