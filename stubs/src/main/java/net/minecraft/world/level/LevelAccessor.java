// Stand-in for Minecraft's LevelAccessor: what procedures may read and change in a level.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    boolean m_7967_(Entity entity);

    void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);

    void m_186460_(BlockPos pos, Block block, int delay);

    void m_186469_(BlockPos pos, Fluid fluid, int delay);

    RandomSource m_213780_();

    Difficulty m_46791_();

    LevelData m_6106_();

    MinecraftServer m_7654_();

    void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context);

    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);
}
