// Stand-in for Minecraft's EntityArgument: an entity or player selector argument, not the real code.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.Collection;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public static final SimpleCommandExceptionType NO_ENTITIES_FOUND = new SimpleCommandExceptionType("No entity was found");
    public static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType("No player was found");
    public static final SimpleCommandExceptionType ONLY_ONE_ENTITY = new SimpleCommandExceptionType("Only one entity is allowed, but the provided selector allows more than one");
    public static final SimpleCommandExceptionType ONLY_PLAYERS = new SimpleCommandExceptionType("Only players may be affected by this command, but the provided selector includes entities");
    private final boolean playersOnly;

    private EntityArgument(boolean playersOnly) {
        this.playersOnly = playersOnly;
    }
    public static EntityArgument m_91460_() { return new EntityArgument(false); }
    public static EntityArgument m_91470_() { return new EntityArgument(true); }

    public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        List<Entity> found = context.getArgument(name, EntitySelector.class).findEntities(context.getSource());
        if (found.isEmpty())
            throw NO_ENTITIES_FOUND.create();
        // Checked on the count found, so @e matching one entity passes, while Minecraft rejects a
        // multi-target selector for a single-entity argument when parsing.
        if (found.size() > 1)
            throw ONLY_ONE_ENTITY.create();
        return found.get(0);
    }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        List<ServerPlayer> found = context.getArgument(name, EntitySelector.class).findPlayers(context.getSource());
        if (found.isEmpty())
            throw NO_PLAYERS_FOUND.create();
        return found;
    }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        EntitySelector selector = EntitySelector.parse(reader);
        if (playersOnly && selector.includesEntities()) {
            reader.setCursor(start);
            throw ONLY_PLAYERS.createWithContext(reader);
        }
        return selector;
    }
}
