// Stand-in for Minecraft's Commands: the server's dispatcher and the entry point for command lines, not the real code.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Commands {
    private static final SimpleCommandExceptionType NOT_A_BLOCK_ENTITY = new SimpleCommandExceptionType("The target block is not a block entity");
    private static final SimpleCommandExceptionType MIXED_COORDINATES = new SimpleCommandExceptionType("Cannot mix world & local coordinates (everything must either use ^ or not)");
    private static final DynamicCommandExceptionType UNKNOWN_DIMENSION = new DynamicCommandExceptionType("Unknown dimension '%s'");
    private static final DynamicCommandExceptionType UNKNOWN_FUNCTION = new DynamicCommandExceptionType("Unknown function '%s'");
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public CommandDispatcher<CommandSourceStack> m_82094_() { return dispatcher; }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    // Records the line in the server's command log and runs it: the vanilla commands that the mod's code and
    // data hand over are carried out here, in those forms only; any other line goes through the dispatcher,
    // which reports a first word that is no command. Errors go back to the source; the result is then 0.
    public int m_230957_(CommandSourceStack source, String line) {
        String command = line.startsWith("/") ? line.substring(1) : line;
        MinecraftServer server = source.m_81377_();
        // The game keeps no such list of run commands; it is this stub's own record.
        if (server != null)
            server.commandLog.add(command);
        try {
            return perform(source, command);
        } catch (CommandSyntaxException e) {
            // The position and context go into the same message; the game sends the raw message
            // and a separate context line.
            source.m_81352_(Component.m_237113_(e.getMessage()));
        } catch (RuntimeException e) {
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command: " + e));
        }
        return 0;
    }

    private int perform(CommandSourceStack source, String command) throws CommandSyntaxException {
        List<String> words = List.of(command.strip().split(" +"));
        switch (words.get(0)) {
            case "execute":
                return execute(source, words, 1);
            case "function":
                return function(source, new ResourceLocation(word(words, 1)));
            case "data": {
                // data modify block <x y z> ForgeData.<key> set value <value>
                if (!word(words, 1).equals("modify") || !word(words, 2).equals("block") || !word(words, 6).startsWith("ForgeData.")
                        || !word(words, 7).equals("set") || !word(words, 8).equals("value"))
                    throw CommandDispatcher.UNKNOWN_COMMAND.create();
                BlockEntity blockEntity = source.m_81372_().m_7702_(block(position(source, words, 3)));
                if (blockEntity == null)
                    throw NOT_A_BLOCK_ENTITY.create();
                String key = words.get(6).substring("ForgeData.".length()), value = word(words, 9);
                // Only a b-suffixed byte or a plain int is written; the game's data command takes
                // any NBT value.
                if (value.endsWith("b"))
                    blockEntity.getPersistentData().m_128344_(key, Byte.parseByte(value.substring(0, value.length() - 1)));
                else
                    blockEntity.getPersistentData().m_128405_(key, Integer.parseInt(value));
                return 1;
            }
            case "playsound": {
                // playsound <sound> <source> <targets> <x y z>, heard by each target
                String sound = new ResourceLocation(word(words, 1)).toString(), category = word(words, 2).toUpperCase();
                SoundSource soundSource = Arrays.stream(SoundSource.values()).filter(s -> s.name().equals(category) || s.name().equals(category + "S"))
                        .findFirst().orElseThrow(CommandDispatcher.UNKNOWN_COMMAND::create);
                List<ServerPlayer> targets = selector(word(words, 3)).findPlayers(source);
                if (targets.isEmpty())
                    throw EntityArgument.NO_PLAYERS_FOUND.create();
                Vec3 at = position(source, words, 4);
                for (ServerPlayer target : targets)
                    source.m_81372_().sounds.add(new Level.PlayedSound(sound, at.f_82479_, at.f_82480_, at.f_82481_, soundSource, 1, 1));
                return targets.size();
            }
            case "particle": {
                // particle <name> <x y z> <dx dy dz> <speed> <count>
                Vec3 at = position(source, words, 2);
                // Each particle is a simple type with no options, so coordinates must follow the
                // name; the mode and viewers the game reads after the count are ignored.
                return source.m_81372_().m_8767_(new SimpleParticleType(new ResourceLocation(word(words, 1)).toString()), at.f_82479_, at.f_82480_, at.f_82481_,
                        Integer.parseInt(word(words, 9)), Double.parseDouble(word(words, 5)), Double.parseDouble(word(words, 6)), Double.parseDouble(word(words, 7)),
                        Double.parseDouble(word(words, 8)));
            }
            default:
                return dispatcher.execute(command, source);
        }
    }

    // The execute subcommands from `at` on: each changes the source, `as` and `at` once for each entity found.
    private int execute(CommandSourceStack source, List<String> words, int at) throws CommandSyntaxException {
        String subcommand = word(words, at);
        int result = 0;
        switch (subcommand) {
            case "run":
                return perform(source, String.join(" ", words.subList(at + 1, words.size())));
            case "in": {
                String dimension = new ResourceLocation(word(words, at + 1)).toString();
                for (ServerLevel level : source.m_81377_().levels())
                    if (level.m_46472_().m_135782_().toString().equals(dimension))
                        return execute(source.with(source.m_81373_(), level, source.m_81371_(), source.rotation()), words, at + 2);
                throw UNKNOWN_DIMENSION.create(dimension);
            }
            case "positioned":
                if (!word(words, at + 1).equals("as"))
                    return execute(source.with(source.m_81373_(), source.m_81372_(), position(source, words, at + 1), source.rotation()), words, at + 4);
            case "as", "at", "rotated":
                if (subcommand.equals("rotated") && !word(words, at + 1).equals("as"))
                    throw CommandDispatcher.UNKNOWN_COMMAND.create();
                int targetsAt = subcommand.equals("as") || subcommand.equals("at") ? at + 1 : at + 2;
                for (Entity entity : selector(word(words, targetsAt)).findEntities(source))
                    result += execute(switch (subcommand) {
                        case "as" -> source.with(entity, source.m_81372_(), source.m_81371_(), source.rotation());
                        case "at" -> source.with(source.m_81373_(), (ServerLevel) entity.m_9236_(), entity.m_20182_(), entity.m_20155_());
                        case "positioned" -> source.with(source.m_81373_(), source.m_81372_(), entity.m_20182_(), source.rotation());
                        default -> source.with(source.m_81373_(), source.m_81372_(), source.m_81371_(), entity.m_20155_());
                    }, words, targetsAt + 1);
                return result;
            case "if", "unless": {
                if (!word(words, at + 1).equals("block"))
                    throw CommandDispatcher.UNKNOWN_COMMAND.create();
                Block block = source.m_81372_().m_8055_(block(position(source, words, at + 2))).m_60734_();
                // Only a block id is compared; the game's block predicate also takes tags, states
                // and data.
                boolean found = new ResourceLocation(word(words, at + 5)).equals(ForgeRegistries.BLOCKS.getKey(block));
                if (found != subcommand.equals("if"))
                    return 0;
                return at + 6 == words.size() ? 1 : execute(source, words, at + 6);
            }
            default:
                throw CommandDispatcher.UNKNOWN_COMMAND.create();
        }
    }

    // function <namespace>:<path>: each line of data/<namespace>/functions/<path>.mcfunction on the class path,
    // blank lines and # lines skipped; the result is the number of lines run.
    private int function(CommandSourceStack source, ResourceLocation id) throws CommandSyntaxException {
        InputStream in = Commands.class.getClassLoader().getResourceAsStream("data/" + id.m_135827_() + "/functions/" + id.m_135815_() + ".mcfunction");
        if (in == null)
            throw UNKNOWN_FUNCTION.create(id);
        List<String> lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines()
                .map(String::strip).filter(l -> !l.isEmpty() && !l.startsWith("#")).toList();
        // A bad line fails only when reached, after earlier lines took effect; the game parses
        // functions when loading data and skips one with a bad line.
        for (String line : lines)
            perform(source, line);
        return lines.size();
    }

    // Three coordinates from `at` on: absolute (whole x and z to the block's centre), ~ relative to the source's
    // position, or ^ local: left, up and forwards as the source's rotation faces.
    private static Vec3 position(CommandSourceStack source, List<String> words, int at) throws CommandSyntaxException {
        double[] value = new double[3], origin = {source.m_81371_().f_82479_, source.m_81371_().f_82480_, source.m_81371_().f_82481_};
        boolean local = word(words, at).startsWith("^");
        for (int i = 0; i < 3; i++) {
            String text = word(words, at + i);
            if (local != text.startsWith("^"))
                throw MIXED_COORDINATES.create();
            boolean relative = text.startsWith("~") || local;
            value[i] = relative && text.length() == 1 ? 0 : Double.parseDouble(relative ? text.substring(1) : text);
            if (text.startsWith("~"))
                value[i] += origin[i];
            else if (!relative && i != 1 && !text.contains("."))
                value[i] += 0.5;
        }
        if (!local)
            return new Vec3(value[0], value[1], value[2]);
        Vec3 forwards = Vec3.facing(source.rotation().f_82470_, source.rotation().f_82471_), up = Vec3.facing(source.rotation().f_82470_ - 90, source.rotation().f_82471_);
        Vec3 left = new Vec3(up.f_82480_ * forwards.f_82481_ - up.f_82481_ * forwards.f_82480_, up.f_82481_ * forwards.f_82479_ - up.f_82479_ * forwards.f_82481_,
                up.f_82479_ * forwards.f_82480_ - up.f_82480_ * forwards.f_82479_);
        return source.m_81371_().m_82520_(left.f_82479_ * value[0] + up.f_82479_ * value[1] + forwards.f_82479_ * value[2],
                left.f_82480_ * value[0] + up.f_82480_ * value[1] + forwards.f_82480_ * value[2], left.f_82481_ * value[0] + up.f_82481_ * value[1] + forwards.f_82481_ * value[2]);
    }

    private static BlockPos block(Vec3 position) {
        return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_);
    }

    private static EntitySelector selector(String text) throws CommandSyntaxException {
        return EntitySelector.parse(new StringReader(text));
    }

    private static String word(List<String> words, int index) throws CommandSyntaxException {
        if (index >= words.size())
            throw CommandDispatcher.UNKNOWN_COMMAND.create();
        return words.get(index);
    }
}
