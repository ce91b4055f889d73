// Stand-in for Minecraft's Commands: the server's dispatcher and the entry point for command lines, not the real code.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public CommandDispatcher<CommandSourceStack> m_82094_() { return dispatcher; }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    // Records the line in the server's command log; runs it only when its first word is a command
    // registered here (vanilla commands such as execute, data, particle, function are only recorded).
    // Errors go back to the source as a failure message; the result is then 0.
    public int m_230957_(CommandSourceStack source, String line) {
        String command = line.startsWith("/") ? line.substring(1) : line;
        MinecraftServer server = source.m_81377_();
        if (server != null)
            server.commandLog.add(command);
        int space = command.indexOf(' ');
        if (dispatcher.getRoot().getChild(space < 0 ? command : command.substring(0, space)) == null)
            return 0;
        try {
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
        } catch (RuntimeException e) {
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command: " + e));
        }
        return 0;
    }
}
