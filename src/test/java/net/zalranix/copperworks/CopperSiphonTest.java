package net.zalranix.copperworks;

import static net.minecraft.world.level.block.Blocks.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import static org.junit.jupiter.api.Assertions.*;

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
    static final BlockPos IN = new BlockPos(1, 64, 0), OUT = new BlockPos(-1, 64, 0);
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer alex;
    ModLoader loader = ModLoader.get();

    // Placed from its item on OUT's east face, so facing east.
    void setup(boolean p, BlockState in, BlockState out) {
        server = loader.startServer();
        level = server.m_129783_();
        alex = server.addPlayer("Alex", 0.5, 65, 4.5);
        level.m_7731_(OUT, STONE.m_49966_(), 3);
        ItemStack st = new ItemStack(CopperworksModBlocks.COPPER_SIPHON.get());
        ((BlockItem) st.m_41720_()).m_6225_(new UseOnContext(level, alex, InteractionHand.MAIN_HAND, st,
                new BlockHitResult(new Vec3(0, 64.5, 0.5), Direction.EAST, OUT, false)));
        if (p)
            level.m_7731_(new BlockPos(0, 64, 1), f_50330_.m_49966_(), 3);
        level.m_7731_(IN, in, 3);
        level.m_7731_(OUT, out, 3);
    }

    Block at(BlockPos p) {
        return level.m_8055_(p).m_60734_();
    }

    static BlockState wet(boolean w) {
        return f_50184_.m_49966_().m_61124_(f_61362_, w);
    }

    void conv(Block in, Block out, Block a, Block b) {
        conv(in.m_49966_(), out.m_49966_(), a, b);
    }

    void conv(BlockState in, BlockState out, Block a, Block b) {
        setup(true, in, out);
        server.tick(10);
        assertSame(a, at(IN));
        assertSame(b, at(OUT));
    }

    Container box(Block b, ItemStack... st) {
        setup(true, b.m_49966_(), AIR);
        Container c = (Container) level.m_7702_(IN);
        for (int i = 0; i < st.length; i++)
            c.m_6836_(i, st[i]);
        return c;
    }

    @Test
    void poweredSiphonMovesWaterFromFrontToBackOnItsTick() {
        conv(f_49990_, f_50016_, f_50016_, f_49990_);
    }

    @Test
    void conversionTable() {
        conv(f_50135_, f_50016_, f_49992_, f_50016_);
        assertEquals("minecraft:soul", level.particles.get(0).particle());
        assertEquals(-0.5, level.particles.get(0).x());
        conv(f_50136_, f_50016_, f_50493_, f_50016_);
        conv(wet(true), wet(false), f_50184_, f_50184_);
        assertFalse(level.m_8055_(IN).m_61143_(f_61362_));
        assertTrue(level.m_8055_(OUT).m_61143_(f_61362_));
        conv(f_50057_, f_50016_, f_50056_, f_49990_);
        conv(f_49990_, f_50579_, f_50016_, f_50584_);
        conv(f_49990_, f_50256_, f_50016_, f_152476_);
        assertEquals(3, level.m_8055_(OUT).m_61143_(LEVEL_CAULDRON));
        conv(f_49990_, f_50493_, f_50016_, f_50440_);
        conv(f_152476_.m_49966_().m_61124_(LEVEL_CAULDRON, 3), AIR, f_50256_, f_49990_);
        conv(f_152476_, f_50016_, f_152476_, f_50016_);
        conv(f_49991_, f_50016_, f_50016_, f_49991_);
        conv(f_49991_, f_50134_, f_50016_, f_50450_);
        conv(f_49991_, f_50256_, f_50016_, f_152477_);
        conv(f_50450_, f_50016_, f_50134_, f_49991_);
        conv(f_50723_, f_50016_, f_50723_, f_50016_);
        setup(true, f_50723_.m_49966_(), f_50080_.m_49966_());
        server.tick(10);
        assertSame(f_50723_, at(OUT));
        conv(f_50259_, f_50016_, f_50652_, f_50016_);
        assertEquals("minecraft:dragon_breath", level.particles.get(0).particle());
        conv(f_50719_, f_50016_, f_50016_, f_50016_);
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == Items.f_42518_));
        setup(true, GRASS.m_49966_(), AIR);
        level.m_7731_(IN.m_7495_(), f_50493_.m_49966_(), 3);
        server.tick(10);
        assertSame(f_50036_, at(IN));
        conv(FERN, f_50016_, FERN, f_50016_);
    }

    @Test
    void occupiedOutputOrUnpoweredChangesNothing() {
        conv(f_49990_, STONE, f_49990_, STONE);
        conv(f_50136_, STONE, f_50136_, STONE);
        conv(wet(true), wet(true), f_50184_, f_50184_);
        assertTrue(level.m_8055_(IN).m_61143_(f_61362_));
        setup(false, f_49990_.m_49966_(), AIR);
        server.tick(30);
        assertSame(f_49990_, at(IN));
        assertSame(f_50016_, at(OUT));
    }

    @Test
    void containerPlacesBlockFromSlotZero() {
        Block cc = CopperworksModBlocks.COPPER_CONTAINER.get();
        Container c = box(cc, new ItemStack(STONE, 5));
        server.tick(10);
        assertSame(STONE, at(OUT));
        assertTrue(c.m_8020_(0).m_41619_());
        c = box(cc, new ItemStack(Items.f_42518_), new ItemStack(STONE));
        server.tick(10);
        assertSame(f_50016_, at(OUT));
        assertEquals(1, c.m_8020_(0).m_41613_());
    }

    @Test
    void barrelChorusFuelChargesBoots() {
        Container c = box(BARREL, new ItemStack(Items.f_42518_), new ItemStack(Items.f_42730_, 64));
        ItemStack boots = new ItemStack(CopperworksModItems.ROCKET_BOOTS.get());
        boots.m_41784_().m_128347_("fuel", 99);
        alex.m_150109_().f_35975_.set(0, boots);
        alex.m_7678_(-0.5, 64, 0.5, 0, 0);
        server.tick(600);
        assertEquals(4, c.m_8020_(1).m_41613_());
        assertEquals(1, c.m_8020_(0).m_41613_());
        assertEquals(100, alex.m_150109_().f_35975_.get(0).m_41784_().m_128459_("fuel"));
    }
}
