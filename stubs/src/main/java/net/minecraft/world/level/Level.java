// Stand-in for Minecraft's Level: a world that stores blocks, block entities and entities, schedules ticks, carries
// redstone as the host reads it, and records the sounds and particles it would play.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};

    /**
     * Always false here, so every caller takes its server-side path, unlike Minecraft, where a
     * client level sets it true.
     */
    public final boolean f_46443_ = false;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> ticks = new ArrayList<>();
    private final RandomSource random = RandomSource.m_216327_();
    private final GameRules gameRules = new GameRules();
    private Difficulty difficulty = Difficulty.NORMAL;
    protected long gameTime;
    /** What the host would have played or shown, kept for tests and the console to read. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<ShownParticle> particles = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    @Override
    public boolean m_5776_() {
        return false;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null)
            removed.m_7651_();
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return m_6933_(pos, state, flags, 512);
    }

    /** Flags as in the host: 1 updates neighbours, 16 skips neighbour shape updates, 64 marks a move. */
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        BlockState old = m_8055_(pos);
        if (old == state)
            return false;
        if (state.m_60795_())
            blocks.remove(pos);
        else
            blocks.put(pos, state);
        boolean moving = (flags & 64) != 0;
        old.m_60734_().m_6810_(old, this, pos, state, moving);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity existing = m_7702_(pos);
            if (existing == null) {
                BlockEntity created = entityBlock.m_142194_(pos, state);
                if (created != null) {
                    created.m_142339_(this);
                    blockEntities.put(pos, created);
                }
            } else {
                existing.m_155250_(state);
            }
        }
        state.m_60734_().m_6807_(state, this, pos, old, moving);
        if ((flags & 1) != 0)
            m_46672_(pos, state.m_60734_());
        if ((flags & 16) == 0 && recursionLeft > 0) {
            for (Direction d : UPDATE_ORDER) {
                BlockPos other = pos.m_121945_(d);
                BlockState neighbour = m_8055_(other);
                BlockState updated = neighbour.m_60734_().m_7417_(neighbour, d.m_122424_(), state, this, other, pos);
                if (updated != neighbour)
                    m_6933_(other, updated, 3, recursionLeft - 1);
            }
        }
        return true;
    }

    public void m_46672_(BlockPos pos, Block from) {
        for (Direction d : UPDATE_ORDER) {
            BlockPos other = pos.m_121945_(d);
            BlockState state = m_8055_(other);
            state.m_60734_().m_6861_(state, this, other, from, pos, false);
        }
    }

    /**
     * An empty body: no client or renderer learns of the change, unlike Minecraft.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** The signal the block at pos gives toward direction; a conductor block also passes on strong power it receives. */
    public int m_277185_(BlockPos pos, Direction direction) {
        BlockState state = m_8055_(pos);
        int signal = state.m_60746_(this, pos, direction);
        if (!state.m_60796_(this, pos))
            return signal;
        for (Direction d : Direction.values())
            signal = Math.max(signal, m_277075_(pos.m_121945_(d), d));
        return signal;
    }

    public int m_277075_(BlockPos pos, Direction direction) {
        return m_8055_(pos).m_60775_(this, pos, direction);
    }

    public boolean m_276867_(BlockPos pos) {
        return m_277086_(pos) > 0;
    }

    public int m_277086_(BlockPos pos) {
        int best = 0;
        for (Direction d : Direction.values())
            best = Math.max(best, m_277185_(pos.m_121945_(d), d));
        return best;
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        if (ticks.stream().noneMatch(t -> t.pos.equals(pos) && t.block == block))
            ticks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    /** Runs the block ticks that are due, after the game time moves on by one. */
    protected void tickBlocks() {
        gameTime++;
        List<ScheduledTick> due = ticks.stream().filter(t -> t.time <= gameTime).toList();
        ticks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = m_8055_(tick.pos);
            if (state.m_60734_() == tick.block)
                state.m_60734_().m_213897_(state, (net.minecraft.server.level.ServerLevel) this, tick.pos, random);
        }
    }

    @Override
    public boolean m_7967_(Entity entity) {
        if (!entities.contains(entity))
            entities.add(entity);
        return true;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : List.copyOf(entities))
            if (type.isInstance(e) && e.m_6084_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e)))
                found.add(type.cast(e));
        return found;
    }

    @Override
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(String.valueOf(sound), pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, source, volume, pitch));
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
        sounds.add(new PlayedSound(String.valueOf(sound), x, y, z, source, volume, pitch));
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        // Records the particle and drops its speed, while Minecraft's server-side level ignores
        // this call.
        particles.add(new ShownParticle(particle.name(), x, y, z, 1));
    }

    @Override
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
    }

    @Override
    public RandomSource m_213780_() {
        return random;
    }

    @Override
    public Difficulty m_46791_() {
        return difficulty;
    }

    @Override
    public LevelData m_6106_() {
        return () -> gameRules;
    }

    private record ScheduledTick(BlockPos pos, Block block, long time) {
    }

    public record PlayedSound(String sound, double x, double y, double z, SoundSource source, float volume, float pitch) {
    }

    public record ShownParticle(String particle, double x, double y, double z, int count) {
    }
}
