// Stand-in for Minecraft's PlayerList: the players on the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(p -> p.m_36316_().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /**
     * overlay is ignored; Minecraft shows overlay messages above the hotbar instead of in chat.
     */
    public void m_240416_(Component message, boolean overlay) {
        players.forEach(p -> p.m_213846_(message));
    }
}
