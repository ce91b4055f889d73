// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its jobs touch, with the few vanilla behaviours they need.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().air()));
    public static final Block STONE = plain("stone");
    public static final Block f_50652_ = plain("cobblestone");
    public static final Block f_50493_ = plain("dirt");
    public static final Block f_50440_ = plain("grass_block");
    public static final Block f_49992_ = plain("sand");
    public static final Block f_50135_ = plain("soul_sand");
    public static final Block f_50136_ = plain("soul_soil");
    public static final Block f_50080_ = plain("obsidian");
    public static final Block f_50723_ = plain("crying_obsidian");
    public static final Block f_50134_ = plain("netherrack");
    public static final Block f_50450_ = plain("magma_block");
    public static final Block f_50259_ = plain("end_stone");
    public static final Block f_50056_ = plain("sponge");
    public static final Block f_50057_ = plain("wet_sponge");
    public static final Block f_50719_ = plain("honey_block");
    public static final Block SNOW_BLOCK = plain("snow_block");
    public static final Block WHITE_WOOL = plain("white_wool");
    public static final Block TERRACOTTA = plain("terracotta");
    public static final Block f_50036_ = register("dead_bush", new Block(Properties.m_284310_().m_60910_().m_60966_().replaceable()));
    public static final Block GRASS = register("grass", new Block(Properties.m_284310_().m_60910_().m_60966_().replaceable()));
    public static final Block FERN = register("fern", new Block(Properties.m_284310_().m_60910_().m_60966_().replaceable()));
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_));
    public static final Block f_49991_ = register("lava", new LiquidBlock(Fluids.f_76195_));
    public static final Block f_50330_ = register("redstone_block", new Block(Properties.m_284310_()) {
        @Override
        public boolean m_7899_(BlockState state) {
            return true;
        }

        @Override
        public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
            return 15;
        }
    });
    public static final Block f_50065_ = register("note_block", new Block(Properties.m_284310_()) {
        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            // Only NOTE is defined here; vanilla's note block also has INSTRUMENT and POWERED
            // properties and plays notes.
            builder.m_61104_(BlockStateProperties.NOTE);
        }
    });
    public static final Block f_152587_ = register("lightning_rod", new LightningRodBlock());
    public static final Block f_50184_ = register("chain", new ChainBlock());
    /**
     * A plain block here, without vanilla's cauldron interactions for filling and emptying.
     */
    public static final Block f_50256_ = register("cauldron", new Block(Properties.m_284310_().m_60955_()));
    public static final Block f_152476_ = register("water_cauldron", new Block(Properties.m_284310_().m_60955_()) {
        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            builder.m_61104_(BlockStateProperties.LEVEL_CAULDRON);
        }
    });
    public static final Block f_152477_ = register("lava_cauldron", new Block(Properties.m_284310_().m_60955_()));
    /**
     * Has no FACING or OPEN property and no use action, unlike vanilla's barrel.
     */
    public static final Block BARREL = register("barrel", new BarrelBlock());
    /**
     * No oxidation stage or random aging here; vanilla copper ages a stage over random ticks.
     */
    public static final Block COPPER_BLOCK = register("copper_block", new WeatheringCopperFullBlock());
    public static final Block EXPOSED_COPPER = register("exposed_copper", new WeatheringCopperFullBlock());
    public static final Block WEATHERED_COPPER = register("weathered_copper", new WeatheringCopperFullBlock());
    public static final Block OXIDIZED_COPPER = register("oxidized_copper", new WeatheringCopperFullBlock());
    /**
     * All are plain full blocks here; vanilla coral plants and fans have no collision and hold
     * water, and living coral dies away from water.
     */
    public static final Block f_50579_ = plain("dead_tube_coral_block"), f_50580_ = plain("dead_brain_coral_block"),
            f_50581_ = plain("dead_bubble_coral_block"), f_50582_ = plain("dead_fire_coral_block"), f_50583_ = plain("dead_horn_coral_block"),
            f_50584_ = plain("tube_coral_block"), f_50585_ = plain("brain_coral_block"), f_50586_ = plain("bubble_coral_block"),
            f_50587_ = plain("fire_coral_block"), f_50588_ = plain("horn_coral_block"), f_50589_ = plain("dead_tube_coral"),
            f_50590_ = plain("dead_brain_coral"), f_50591_ = plain("dead_bubble_coral"), f_50592_ = plain("dead_fire_coral"),
            f_50593_ = plain("dead_horn_coral"), f_50594_ = plain("tube_coral"), f_50595_ = plain("brain_coral"), f_50596_ = plain("bubble_coral"),
            f_50597_ = plain("fire_coral"), f_50598_ = plain("horn_coral"), f_50547_ = plain("dead_tube_coral_fan"),
            f_50548_ = plain("dead_brain_coral_fan"), f_50549_ = plain("dead_bubble_coral_fan"), f_50550_ = plain("dead_fire_coral_fan"),
            f_50551_ = plain("dead_horn_coral_fan"), f_50552_ = plain("tube_coral_fan"), f_50553_ = plain("brain_coral_fan"),
            f_50554_ = plain("bubble_coral_fan"), f_50555_ = plain("fire_coral_fan"), f_50556_ = plain("horn_coral_fan");

    private static Block plain(String id) {
        return register(id, new Block(Properties.m_284310_()));
    }

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }

    /** Water and lava: a level of 0 is the source. */
    public static class LiquidBlock extends Block {
        private final FlowingFluid fluid;

        LiquidBlock(FlowingFluid fluid) {
            super(Properties.m_284310_().m_60910_().replaceable());
            this.fluid = fluid;
        }

        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            builder.m_61104_(BlockStateProperties.LEVEL);
        }

        @Override
        public FluidState m_5888_(BlockState state) {
            // Any nonzero LEVEL gives one flowing state in this stub; vanilla maps levels 1 to 7
            // to flow amounts 7 down to 1, and 8 or more to a falling flow.
            return state.m_61143_(BlockStateProperties.LEVEL) == 0 ? fluid.m_76068_(false) : fluid.flowing();
        }
    }

    /** The lightning rod: a waterloggable block facing the clicked face. */
    public static class LightningRodBlock extends DirectionalBlock implements SimpleWaterloggedBlock {
        LightningRodBlock() {
            super(Properties.m_284310_().m_60955_());
            m_49959_(m_49966_().m_61124_(f_52588_, Direction.UP).m_61124_(BlockStateProperties.f_61362_, false));
        }

        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            // Vanilla also defines POWERED on the lightning rod.
            builder.m_61104_(f_52588_, BlockStateProperties.f_61362_);
        }

        @Override
        public BlockState m_5573_(BlockPlaceContext context) {
            // Placement never waterlogs here; vanilla sets WATERLOGGED when placed into water.
            return m_49966_().m_61124_(f_52588_, context.m_43719_());
        }
    }

    /** The chain: a waterloggable pillar placed along the clicked face's axis. */
    public static class ChainBlock extends Block implements SimpleWaterloggedBlock {
        ChainBlock() {
            super(Properties.m_284310_().m_60955_());
            m_49959_(m_49966_().m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Y).m_61124_(BlockStateProperties.f_61362_, false));
        }

        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            builder.m_61104_(BlockStateProperties.f_61365_, BlockStateProperties.f_61362_);
        }

        @Override
        public BlockState m_5573_(BlockPlaceContext context) {
            // Placement never waterlogs here; vanilla sets WATERLOGGED when placed into water.
            return m_49966_().m_61124_(BlockStateProperties.f_61365_, context.m_43719_().m_122434_());
        }
    }

    /** A vanilla inventory block: 27 slots in its block entity. */
    public static class BarrelBlock extends Block implements EntityBlock {
        BarrelBlock() {
            super(Properties.m_284310_());
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new BarrelBlockEntity(pos, state);
        }
    }
}
