// Stand-in for Minecraft's ServerPlayer: a player on the server, with a permission level and a connection.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    /**
     * A plain field that starts at 0; Minecraft reads a player's permission level from the
     * server's operator list.
     */
    public int permissionLevel;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    @Override
    public MinecraftServer m_20194_() {
        return server;
    }

    public void setCreative(boolean creative) {
        m_150110_().f_35937_ = creative;
    }

    @Override
    public boolean m_36337_() {
        return m_7500_() && permissionLevel >= 2;
    }
}
