// Stand-in for Minecraft's EntitySelector: a player name or @s/@a/@p/@e with an optional distance, resolved against a source, not the real code.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntitySelector {
    private static final DynamicCommandExceptionType UNKNOWN_TYPE = new DynamicCommandExceptionType("Unknown selector type '%s'");
    private static final DynamicCommandExceptionType UNKNOWN_OPTION = new DynamicCommandExceptionType("Unknown option '%s'");
    private static final SimpleCommandExceptionType INVALID_NAME = new SimpleCommandExceptionType("Invalid name or UUID");
    private static final SimpleCommandExceptionType EXPECTED_RANGE = new SimpleCommandExceptionType("Expected value or range of values");
    private static final SimpleCommandExceptionType BAD_RANGE = new SimpleCommandExceptionType("Distance cannot be negative, and min cannot be bigger than max");
    private static final SimpleCommandExceptionType UNTERMINATED = new SimpleCommandExceptionType("Expected end of options");
    private final String playerName;
    private final char type;
    private final Double minDistance;
    private final Double maxDistance;

    private EntitySelector(String playerName, char type, Double minDistance, Double maxDistance) {
        this.playerName = playerName;
        this.type = type;
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
    }

    public boolean includesEntities() { return type == 'e'; }

    public static EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (!reader.canRead() || reader.peek() != '@') {
            String name = reader.readUnquotedString();
            // A UUID, which Minecraft also accepts in place of a name, is longer than 16
            // characters and is rejected here.
            if (name.isEmpty() || name.length() > 16) {
                reader.setCursor(start);
                throw INVALID_NAME.createWithContext(reader);
            }
            return new EntitySelector(name, 'n', null, null);
        }
        reader.skip();
        char type = reader.canRead() ? reader.read() : ' ';
        // @r, which Minecraft supports, is not in this list and is reported as an unknown selector
        // type.
        if ("sape".indexOf(type) < 0) {
            reader.setCursor(start);
            throw UNKNOWN_TYPE.createWithContext(reader, reader.getRemaining().split(" ", 2)[0]);
        }
        Double min = null, max = null;
        if (reader.canRead() && reader.peek() == '[') {
            reader.skip();
            reader.skipWhitespace();
            while (reader.canRead() && reader.peek() != ']') {
                int optionStart = reader.getCursor();
                String option = reader.readUnquotedString();
                // distance is the only option understood; every other option Minecraft defines,
                // such as limit, type or sort, fails here as unknown.
                if (!option.equals("distance")) {
                    reader.setCursor(optionStart);
                    throw UNKNOWN_OPTION.createWithContext(reader, option);
                }
                reader.skipWhitespace();
                reader.expect('=');
                reader.skipWhitespace();
                int rangeStart = reader.getCursor();
                min = readBound(reader);
                if (reader.canRead(2) && reader.peek() == '.' && reader.peek(1) == '.') {
                    reader.setCursor(reader.getCursor() + 2);
                    max = readBound(reader);
                } else {
                    max = min;
                }
                if (min == null && max == null || min != null && min < 0 || max != null && max < 0 || min != null && max != null && min > max) {
                    reader.setCursor(rangeStart);
                    throw (min == null && max == null ? EXPECTED_RANGE : BAD_RANGE).createWithContext(reader);
                }
                reader.skipWhitespace();
                if (reader.canRead() && reader.peek() == ',') {
                    reader.skip();
                    reader.skipWhitespace();
                }
            }
            if (!reader.canRead())
                throw UNTERMINATED.createWithContext(reader);
            reader.skip();
        }
        return new EntitySelector(null, type, min, max);
    }

    // A number that stops before "..", or null when there is none.
    private static Double readBound(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && (Character.isDigit(reader.peek()) || reader.peek() == '-'
                || reader.peek() == '.' && !(reader.canRead(2) && reader.peek(1) == '.')))
            reader.skip();
        if (reader.getCursor() == start)
            return null;
        try {
            return Double.parseDouble(reader.getString().substring(start, reader.getCursor()));
        } catch (NumberFormatException e) {
            reader.setCursor(start);
            throw EXPECTED_RANGE.createWithContext(reader);
        }
    }

    // Every entity this selector names for that source, nearest first for @p (which keeps only one).
    public List<Entity> findEntities(CommandSourceStack source) {
        MinecraftServer server = source.m_81377_();
        ServerLevel level = source.m_81372_();
        Vec3 pos = source.m_81371_();
        List<Entity> found = new ArrayList<>();
        if (type == 'n') {
            ServerPlayer player = server != null ? server.m_6846_().getPlayerByName(playerName) : null;
            if (player != null)
                found.add(player);
            return found;
        }
        if (type == 's') {
            if (source.m_81373_() != null)
                found.add(source.m_81373_());
        } else if (type == 'e') {
            for (ServerLevel l : server != null ? server.levels() : level != null ? List.of(level) : List.<ServerLevel>of())
                for (Entity e : l.entities())
                    if (e.m_6084_())
                        found.add(e);
        } else {
            found.addAll(server != null ? server.m_6846_().m_11314_() : level != null ? level.m_6907_() : List.of());
        }
        boolean positional = minDistance != null || maxDistance != null || type == 'p';
        found.removeIf(e -> positional && level != null && e.m_9236_() != level || !inRange(e, pos));
        if (type == 'p') {
            found.sort(Comparator.comparingDouble(e -> e.m_20238_(pos)));
            return found.isEmpty() ? found : new ArrayList<>(found.subList(0, 1));
        }
        return found;
    }

    public List<ServerPlayer> findPlayers(CommandSourceStack source) {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : findEntities(source))
            if (e instanceof ServerPlayer player)
                players.add(player);
        return players;
    }

    private boolean inRange(Entity e, Vec3 pos) {
        if (minDistance == null && maxDistance == null)
            return true;
        double distSq = e.m_20238_(pos);
        return (minDistance == null || distSq >= minDistance * minDistance) && (maxDistance == null || distSq <= maxDistance * maxDistance);
    }

    @Override
    public String toString() {
        return playerName != null ? playerName : "@" + type + (minDistance != null || maxDistance != null
                ? "[distance=" + (minDistance == null ? "" : minDistance) + ".." + (maxDistance == null ? "" : maxDistance) + "]" : "");
    }
}
