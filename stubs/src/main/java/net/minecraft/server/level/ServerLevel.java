// Stand-in for Minecraft's ServerLevel: the server's level, ticked on demand by the server.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public List<Entity> entities() {
        return entities;
    }

    /**
     * Returns a new unmodifiable list; Minecraft returns the level's own player list.
     */
    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }

    /**
     * Returns count and only records the particles; Minecraft returns how many players they were
     * sent to.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new ShownParticle(particle.name(), x, y, z, count));
        return count;
    }

    /** One game tick: scheduled block ticks, then entities moving by their motion (stepping on what is under them). */
    public void tick() {
        tickBlocks();
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_6084_())
                entities.remove(entity);
            else if (!(entity instanceof Player))
                entity.tick();
        }
    }

    @Override
    public String toString() {
        return "ServerLevel[" + m_46472_().m_135782_() + "]";
    }
}
