// Stand-in for Minecraft's WeatheringCopperFullBlock: a full copper block at some oxidation stage.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Never oxidizes on random ticks here, unlike Minecraft.
 */
public class WeatheringCopperFullBlock extends Block implements WeatheringCopper {
    public WeatheringCopperFullBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154663_));
    }
}
