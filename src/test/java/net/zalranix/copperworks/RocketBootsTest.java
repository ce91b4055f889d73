package net.zalranix.copperworks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.*;

import net.minecraft.client.renderer.item.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;
import net.zalranix.copperworks.init.*;

class RocketBootsTest {
    static final String E = "\u25af", F = "\u25ae";
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer p;
    ItemStack boots;

    static Item BOOTS() {
        return CopperworksModItems.ROCKET_BOOTS.get();
    }

    @BeforeEach
    void up() {
        server = ModLoader.get().startServer();
        level = server.m_129783_();
        p = server.addPlayer("Alex", 0.5, 65, 0.5);
        p.m_146922_(-90f);
        wear(10, 10);
    }

    ItemStack boots(double fuel, double energy) {
        ItemStack s = new ItemStack(BOOTS());
        s.m_41784_().m_128347_("fuel", fuel);
        s.m_41784_().m_128347_("energy", energy);
        return s;
    }

    void wear(double fuel, double energy) {
        p.m_8061_(EquipmentSlot.FEET, boots = boots(fuel, energy));
    }

    double thrust() {
        return p.getPersistentData().m_128459_("rocketBootsThrust");
    }

    void setThrust() {
        p.getPersistentData().m_128347_("rocketBootsThrust", 0.5);
    }

    double tag(String k) {
        return boots.m_41784_().m_128459_(k);
    }

    boolean trail() {
        return server.commandLog.stream().anyMatch(l -> l.contains("particle minecraft:dragon_breath"));
    }

    @Test
    void flyingPlayerGainsThrustAndSpendsFuelAndEnergy() {
        p.setFallFlying(true);
        server.tick(4);
        double mx = p.m_20184_().f_82479_;
        assertEquals(0.1, thrust(), 1e-9);
        assertTrue(mx > 0 && trail());
        server.tick(4);
        assertEquals(0.2, thrust(), 1e-9);
        server.tick(32);
        assertEquals(0.915, thrust(), 1e-9);
        assertTrue(p.m_20184_().f_82479_ > mx);
        assertEquals(0, p.m_20184_().f_82481_, 1e-9);
        assertEquals(8, tag("fuel"));
        assertEquals(9, tag("energy"));
    }

    @Test
    void sneakNotFlyingAndEmptyBootsGiveNoThrust() {
        setThrust();
        server.tick(40);
        assertEquals(0.1, thrust(), 1e-9);
        assertEquals(10, tag("fuel"));
        assertEquals(10, tag("energy"));
        p.setFallFlying(true);
        p.m_20260_(true);
        setThrust();
        server.tick(40);
        assertEquals(0.1, thrust(), 1e-9);
        p.m_20260_(false);
        for (double[] fe : new double[][] { { 0, 10 }, { 10, 0 } }) {
            wear(fe[0], fe[1]);
            setThrust();
            server.tick(40);
            assertEquals(0.5, thrust(), 1e-9);
            assertEquals(fe[0] + fe[1], tag("fuel") + tag("energy"));
        }
        assertEquals(0, p.m_20184_().m_82553_());
        assertFalse(trail());
    }

    List<String> tip(double fuel, double energy) {
        List<Component> l = new ArrayList<>();
        BOOTS().m_7373_(boots(fuel, energy), level, l, TooltipFlag.f_256752_);
        return l.stream().map(Component::getString).toList();
    }

    @Test
    void tooltipBarsFillFromTheRightPerStartedTen() {
        assertEquals(List.of("Energy: " + E.repeat(9) + F, "Fuel: " + E.repeat(10)), tip(0, 1).subList(0, 2));
        assertEquals(List.of("Energy: " + E.repeat(10), "Fuel: " + F.repeat(10)), tip(95, 0).subList(0, 2));
    }

    float hurt(ItemStack b, boolean sneak, ResourceKey<DamageType> type) {
        p.m_8061_(EquipmentSlot.FEET, b);
        p.m_20260_(sneak);
        p.m_21153_(20);
        p.m_6469_(new DamageSource(type), 4);
        return 20 - p.m_21223_();
    }

    @Test
    void wallDamageCancelledOnlyForSneakerWithFuelAndEnergy() {
        ResourceKey<DamageType> wall = DamageTypes.f_268576_;
        assertEquals(0, hurt(boots(5, 5), true, wall));
        assertEquals(4, hurt(boots(5, 5), true, DamageTypes.f_268671_));
        assertEquals(4, hurt(boots(5, 5), false, wall));
        assertEquals(4, hurt(boots(0, 5), true, wall));
        assertEquals(4, hurt(boots(5, 0), true, wall));
        assertEquals(4, hurt(ItemStack.f_41583_, true, wall));
    }

    @Test
    void hasFuelPropertyAfterClientSetup() {
        ClampedItemPropertyFunction f = ItemProperties.getProperty(BOOTS(), new ResourceLocation("copperworks", "has_fuel"));
        assertEquals(1f, f.call(boots(0.5, 0), level, p, 0));
        assertEquals(0f, f.call(boots(0, 5), level, p, 0));
        assertEquals(0f, f.call(new ItemStack(BOOTS()), level, p, 0));
    }

    @Test
    void drillPlaysSoundWearsAndHarvests() {
        ItemStack d = new ItemStack(CopperworksModItems.COPPER_DRILL.get());
        p.m_8061_(EquipmentSlot.MAINHAND, d);
        p.m_6034_(3.7, 65, -2.2);
        BlockPos pos = new BlockPos(4, 64, -3);
        level.m_7731_(pos, Blocks.STONE.m_49966_(), 3);
        assertTrue(d.m_41720_().m_6813_(d, level, level.m_8055_(pos), pos, p));
        Level.PlayedSound s = level.sounds.get(level.sounds.size() - 1);
        assertEquals("copperworks:drill", s.sound());
        assertEquals(List.of(3.5, 65.5, -2.5), List.of(s.x(), s.y(), s.z()));
        assertEquals(1, d.m_41773_());
        p.m_21011_(InteractionHand.MAIN_HAND, true);
        assertTrue(p.f_20911_);
        BlockState lever = CopperworksModBlocks.COPPER_LEVER.get().m_49966_();
        assertTrue(lever.m_60734_().canHarvestBlock(lever, level, pos, p));
    }
}
