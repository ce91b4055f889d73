// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, and with what permission, not the real code.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final CommandSource source;
    private final Vec3 worldPosition;
    private final Vec2 rotation;
    private final ServerLevel level;
    private final int permissionLevel;
    private final String textName;
    private final Component displayName;
    private final MinecraftServer server;
    private final Entity entity;

    public CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel,
            String textName, Component displayName, MinecraftServer server, Entity entity) {
        this.source = source;
        this.worldPosition = worldPosition;
        this.rotation = rotation;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.textName = textName;
        this.displayName = displayName;
        this.server = server;
        this.entity = entity;
    }

    public Vec3 m_81371_() { return worldPosition; }
    public ServerLevel m_81372_() { return level; }
    public Entity m_81373_() { return entity; }
    public MinecraftServer m_81377_() { return server; }
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    public Component m_81357_() { return displayName; }

    Vec2 rotation() { return rotation; }

    // This source as another entity (taking its name), in another level, at another position or rotation.
    CommandSourceStack with(Entity entity, ServerLevel level, Vec3 position, Vec2 rotation) {
        boolean sameEntity = entity == this.entity;
        return new CommandSourceStack(source, position, rotation, level, permissionLevel, sameEntity ? textName : entity.m_7755_().getString(),
                sameEntity ? displayName : entity.m_5446_(), server, entity);
    }

    /**
     * Sends the message unchanged every time; the game colours a failure red and holds it back
     * from a silent source or one that refuses failures.
     */
    public void m_81352_(Component message) {
        source.m_213846_(message);
    }
}
