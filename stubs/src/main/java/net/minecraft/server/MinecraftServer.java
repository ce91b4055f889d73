// Stand-in for Minecraft's MinecraftServer: one level, its players and commands, ticked on demand.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;

public class MinecraftServer implements CommandSource {
    private final ServerLevel overworld = new ServerLevel(this, Level.f_46428_);
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private int tickCount;
    /** Every command line handed to the server, and every line the server console was told. */
    public final List<String> commandLog = new ArrayList<>();
    public final List<String> consoleOutput = new ArrayList<>();

    public MinecraftServer() {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_(), new CommandBuildContext()));
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public List<ServerLevel> levels() {
        return List.of(overworld);
    }

    public Commands m_129892_() {
        return commands;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public int m_129921_() {
        return tickCount;
    }

    /** The console: operator level 4, at the world origin, with no entity. */
    public CommandSourceStack m_129893_() {
        // The console sits at the origin; Minecraft places it at the overworld's spawn point.
        return new CommandSourceStack(this, Vec3.f_82478_, new Vec2(0, 0), overworld, 4, "Server", Component.m_237113_("Server"), this, null);
    }

    @Override
    public void m_213846_(Component message) {
        consoleOutput.add(message.getString());
    }

    /** A player joining the overworld at the given position. */
    public ServerPlayer addPlayer(String name, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(this, overworld, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        player.m_7678_(x, y, z, 0, 0);
        overworld.m_7967_(player);
        playerList.m_11314_().add(player);
        return player;
    }

    /** A player's chat line: Forge's ServerChatEvent first; unless cancelled, everyone sees it. */
    public void chat(ServerPlayer player, String text) {
        Component line = Component.m_237113_("<" + player.m_36316_().getName() + "> " + text);
        // Broadcasts the line built here even if a handler changed the event's message, unlike
        // Forge.
        if (!MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, text, line)))
            playerList.m_240416_(line, false);
    }

    /** One server tick: tick event start, level ticks, worn armour and cooldowns of each player, tick event end. */
    public void tick() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        // No LevelTickEvent is posted; Forge posts one before and after each level's tick.
        for (ServerLevel level : levels())
            level.tick();
        for (ServerPlayer player : List.copyOf(playerList.m_11314_())) {
            for (ItemStack armour : player.m_150109_().f_35975_)
                if (!armour.m_41619_())
                    armour.m_41720_().onArmorTick(armour, player.m_9236_(), player);
            player.m_36335_().m_41518_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            tick();
    }

    /** The server stops: each level unloads, with Forge's LevelEvent.Unload and its fake players let go. */
    public void stop() {
        for (ServerLevel level : levels()) {
            MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(level));
            FakePlayerFactory.unloadLevel(level);
        }
    }
}
