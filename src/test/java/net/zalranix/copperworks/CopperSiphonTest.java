/*
 * Tests the copper siphon, which sits between INPUT to its east and OUTPUT to its west and, when
 * powered, changes or moves what is at INPUT into OUTPUT on its tick. Every setup call starts a
 * new server from the same loader, places the siphon from its item, optionally powers it, and then
 * fills INPUT and OUTPUT. convert checks the blocks at both ends after 10 ticks. inputContainer
 * puts a container at INPUT for the cases driven by items.
 */
package net.zalranix.copperworks;

import static net.minecraft.world.level.block.Blocks.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.ref.WeakReference;

import org.junit.jupiter.api.Test;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.ModLoader;
import net.zalranix.copperworks.init.*;

class CopperSiphonTest {
    static final BlockState AIR = f_50016_.m_49966_();

    /**
     * The siphon lands between these two, at x 0.
     */
    static final BlockPos INPUT = new BlockPos(1, 64, 0), OUTPUT = new BlockPos(-1, 64, 0);

    MinecraftServer server;

    ServerLevel level;

    ServerPlayer alex;

    ModLoader loader = ModLoader.get();

    // Placed from its item on OUTPUT's east face, so facing east.
    void setup(boolean powered, BlockState input, BlockState output) {
        server = loader.startServer();
        level = server.m_129783_();
        alex = server.addPlayer("Alex", 0.5, 65, 4.5);
        // The stone gives the item a face to be placed against, and output later replaces it.
        level.m_7731_(OUTPUT, STONE.m_49966_(), 3);
        ItemStack siphon = new ItemStack(CopperworksModBlocks.COPPER_SIPHON.get());
        ((BlockItem) siphon.m_41720_()).m_6225_(new UseOnContext(level, alex, InteractionHand.MAIN_HAND, siphon,
                new BlockHitResult(new Vec3(0, 64.5, 0.5), Direction.EAST, OUTPUT, false)));
        // The redstone block goes south of the siphon, at z 1.
        if (powered)
            level.m_7731_(new BlockPos(0, 64, 1), f_50330_.m_49966_(), 3);
        // Both ends are filled only after the siphon is in place.
        level.m_7731_(INPUT, input, 3);
        level.m_7731_(OUTPUT, output, 3);
    }

    Block at(BlockPos position) {
        return level.m_8055_(position).m_60734_();
    }

    static BlockState chain(boolean waterlogged) {
        return f_50184_.m_49966_().m_61124_(f_61362_, waterlogged);
    }

    void convert(Block input, Block output, Block inputAfter, Block outputAfter) {
        convert(input.m_49966_(), output.m_49966_(), inputAfter, outputAfter);
    }

    void convert(BlockState input, BlockState output, Block inputAfter, Block outputAfter) {
        setup(true, input, output);
        server.tick(10);
        assertSame(inputAfter, at(INPUT));
        assertSame(outputAfter, at(OUTPUT));
    }

    /**
     * The container at INPUT is filled from stacks starting at slot 0, and OUTPUT is left empty.
     */
    Container inputContainer(Block block, ItemStack... stacks) {
        setup(true, block.m_49966_(), AIR);
        Container container = (Container) level.m_7702_(INPUT);
        for (int i = 0; i < stacks.length; i++)
            container.m_6836_(i, stacks[i]);
        return container;
    }

    @Test
    void poweredSiphonMovesWaterFromFrontToBackOnItsTick() {
        // Water at INPUT moves to the empty OUTPUT, leaving INPUT empty.
        convert(f_49990_, f_50016_, f_50016_, f_49990_);
    }

    @Test
    void conversionTable() {
        // Each convert restarts the server, so every row runs in a fresh world. Particle checks
        // read the first particle of that row's level, here at x -0.5, the middle of OUTPUT.
        convert(f_50135_, f_50016_, f_49992_, f_50016_);
        assertEquals("minecraft:soul", level.particles.get(0).particle());
        assertEquals(-0.5, level.particles.get(0).x());
        convert(f_50136_, f_50016_, f_50493_, f_50016_);
        // The water moves from the input chain to the output chain, and both stay chains.
        convert(chain(true), chain(false), f_50184_, f_50184_);
        assertFalse(level.m_8055_(INPUT).m_61143_(f_61362_));
        assertTrue(level.m_8055_(OUTPUT).m_61143_(f_61362_));
        convert(f_49990_, f_152587_, f_50016_, f_152587_);
        assertTrue(level.m_8055_(OUTPUT).m_61143_(f_61362_));
        convert(f_50057_, f_50016_, f_50056_, f_49990_);
        convert(f_49990_, f_50579_, f_50016_, f_50584_);
        convert(f_49990_, f_50256_, f_50016_, f_152476_);
        assertEquals(3, level.m_8055_(OUTPUT).m_61143_(LEVEL_CAULDRON));
        convert(f_49990_, f_50493_, f_50016_, f_50440_);
        convert(f_152476_.m_49966_().m_61124_(LEVEL_CAULDRON, 3), AIR, f_50256_, f_49990_);
        // At its default state and with OUTPUT empty, this block leaves both ends unchanged,
        // unlike its LEVEL_CAULDRON 3 state on the line above.
        convert(f_152476_, f_50016_, f_152476_, f_50016_);
        convert(f_49991_, f_50016_, f_50016_, f_49991_);
        convert(f_49991_, f_50134_, f_50016_, f_50450_);
        convert(f_49991_, f_50256_, f_50016_, f_152477_);
        convert(f_50450_, f_50016_, f_50134_, f_49991_);
        convert(f_50723_, f_50016_, f_50723_, f_50016_);
        // OUTPUT starts as another block here, and after the tick it holds the input's block.
        setup(true, f_50723_.m_49966_(), f_50080_.m_49966_());
        server.tick(10);
        assertSame(f_50723_, at(OUTPUT));
        convert(f_50259_, f_50016_, f_50652_, f_50016_);
        assertEquals("minecraft:dragon_breath", level.particles.get(0).particle());
        convert(f_50719_, f_50016_, f_50016_, f_50016_);
        // This row produces an item entity, of the same item barrelChorusFuelChargesBoots puts in
        // slot 0, instead of a block.
        assertTrue(level.entities().stream().anyMatch(entity -> entity instanceof ItemEntity item && item.m_32055_().m_41720_() == Items.f_42518_));
        setup(true, GRASS.m_49966_(), AIR);
        // The block set below INPUT after setup is what lets the input change.
        level.m_7731_(INPUT.m_7495_(), f_50493_.m_49966_(), 3);
        server.tick(10);
        assertSame(f_50036_, at(INPUT));
        // This input stays as it is.
        convert(FERN, f_50016_, FERN, f_50016_);
    }

    @Test
    void occupiedOutputOrUnpoweredChangesNothing() {
        // Stone at OUTPUT blocks every move, and a waterlogged chain next to another waterlogged
        // chain keeps its water.
        convert(f_49990_, STONE, f_49990_, STONE);
        convert(f_50136_, STONE, f_50136_, STONE);
        convert(chain(true), chain(true), f_50184_, f_50184_);
        assertTrue(level.m_8055_(INPUT).m_61143_(f_61362_));
        // Unpowered, even 30 ticks leave the water where it is.
        setup(false, f_49990_.m_49966_(), AIR);
        server.tick(30);
        assertSame(f_49990_, at(INPUT));
        assertSame(f_50016_, at(OUTPUT));
    }

    @Test
    void containerPlacesBlockFromSlotZero() {
        Block copperContainer = CopperworksModBlocks.COPPER_CONTAINER.get();
        Container container = inputContainer(copperContainer, new ItemStack(STONE, 5));
        server.tick(10);
        assertSame(STONE, at(OUTPUT));
        // Five stone in slot 0 place one stone at OUTPUT and leave four.
        assertEquals(4, container.m_8020_(0).m_41613_());
        container = inputContainer(copperContainer, new ItemStack(Items.f_42518_), new ItemStack(STONE));
        server.tick(10);
        assertSame(f_50016_, at(OUTPUT));
        // With a non-block item in slot 0, the stone in slot 1 is not used, nothing is placed, and
        // slot 0 keeps its single item.
        assertEquals(1, container.m_8020_(0).m_41613_());
    }

    @Test
    void stoppedServerLetsGoOfTheLevelItsSiphonPlacedIn() throws InterruptedException {
        inputContainer(CopperworksModBlocks.COPPER_CONTAINER.get(), new ItemStack(STONE, 5));
        server.tick(10);
        server.stop();
        // The reference is taken after stop, and all of the test's own strong references are then
        // dropped, so only references held elsewhere could keep the level alive.
        WeakReference<ServerLevel> unloaded = new WeakReference<>(level);
        server = null;
        level = null;
        alex = null;
        // Up to 20 collections, 10 ms apart, give the collector time before the final check.
        for (int i = 0; i < 20 && unloaded.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(unloaded.get());
    }

    @Test
    void barrelChorusFuelChargesBoots() {
        // A barrel holds one item in slot 0 and 64 of another in slot 1.
        Container container = inputContainer(BARREL, new ItemStack(Items.f_42518_), new ItemStack(Items.f_42730_, 64));
        ItemStack boots = new ItemStack(CopperworksModItems.ROCKET_BOOTS.get());
        boots.m_41784_().m_128347_("fuel", 99);
        alex.m_150109_().f_35975_.set(0, boots);
        // The player stands at the middle of OUTPUT, x -0.5, with boots at 99 fuel in slot 0 of
        // the list read back below.
        alex.m_7678_(-0.5, 64, 0.5, 0, 0);
        server.tick(600);
        // Over 600 ticks, 60 are taken from slot 1, slot 0 is untouched, and the fuel rises from
        // 99 to 100.
        assertEquals(4, container.m_8020_(1).m_41613_());
        assertEquals(1, container.m_8020_(0).m_41613_());
        assertEquals(100, alex.m_150109_().f_35975_.get(0).m_41784_().m_128459_("fuel"));
    }
}
