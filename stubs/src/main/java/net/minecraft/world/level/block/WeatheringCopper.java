// Stand-in for Minecraft's WeatheringCopper: which copper block each oxidation stage scrapes back to.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Optional;

import net.minecraft.world.level.block.state.BlockState;

public interface WeatheringCopper {
    static Optional<BlockState> m_154899_(BlockState state) {
        // Only the four full blocks are mapped; Minecraft also maps cut copper, slabs and stairs.
        Map<Block, Block> previous = Map.of(Blocks.EXPOSED_COPPER, Blocks.COPPER_BLOCK, Blocks.WEATHERED_COPPER, Blocks.EXPOSED_COPPER,
                Blocks.OXIDIZED_COPPER, Blocks.WEATHERED_COPPER);
        return Optional.ofNullable(previous.get(state.m_60734_())).map(Block::m_49966_);
    }
}
