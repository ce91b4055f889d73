// Stand-in for Minecraft's BlockBehaviour: a block's overridable behaviour, with vanilla's plain defaults.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbour, BlockPos from, boolean moving) {
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_()))
            level.removeBlockEntity(pos);
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public FluidState m_5888_(BlockState state) {
        return Fluids.f_76191_.m_76145_();
    }

    public boolean m_7899_(BlockState state) {
        return false;
    }

    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    public boolean m_7278_(BlockState state) {
        return false;
    }

    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        return 0;
    }

    /** The stand-in evaluates no loot tables: blocks drop nothing unless they override this. */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        return List.of();
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Vanilla's default outline shape is always a full cube; this stub returns an empty shape
        // for blocks without collision, which vanilla does only for the collision shape.
        return properties.hasCollision ? Shapes.m_83144_() : Shapes.m_83040_();
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_5940_(state, level, pos, context);
    }

    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        // Vanilla lets skylight through when the shape is not a full block and the block holds no
        // fluid; here only canOcclude decides.
        return !properties.canOcclude;
    }

    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        // Vanilla gives 1, not 0, to non-solid-render blocks that stop skylight; this stub gives 0
        // to every non-occluding block.
        return properties.canOcclude ? 15 : 0;
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        return null;
    }

    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) {
        return false;
    }

    public PushReaction getPistonPushReaction(BlockState state) {
        return properties.pushReaction;
    }

    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, net.minecraft.world.entity.Entity entity) {
        return properties.sound;
    }

    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        public SoundType sound = SoundType.f_56742_;
        public float destroyTime, explosionResistance;
        public boolean requiresCorrectToolForDrops, hasCollision = true, canOcclude = true, isAir, replaceable;
        public PushReaction pushReaction = PushReaction.NORMAL;
        public StatePredicate isRedstoneConductor = (state, level, pos) -> state.m_60815_() && !state.m_60803_();
        public ToIntFunction<BlockState> lightEmission = state -> 0;

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_60918_(SoundType sound) {
            this.sound = sound;
            return this;
        }

        public Properties m_60913_(float destroyTime, float resistance) {
            this.destroyTime = destroyTime;
            // Vanilla clamps a negative resistance to 0; this stub stores it as given.
            this.explosionResistance = resistance;
            return this;
        }

        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        public Properties m_60966_() {
            return m_60978_(0.0F);
        }

        public Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        public Properties m_278166_(PushReaction reaction) {
            this.pushReaction = reaction;
            return this;
        }

        public Properties m_60924_(StatePredicate predicate) {
            this.isRedstoneConductor = predicate;
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> light) {
            this.lightEmission = light;
            return this;
        }

        public Properties air() {
            this.isAir = true;
            // Vanilla's air() only sets isAir; here it also makes the block replaceable and
            // without collision.
            return replaceable().m_60910_();
        }

        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }
    }
}
