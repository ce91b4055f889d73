// Stand-in for brigadier's CommandDispatcher: holds the command tree, parses a line along it and runs it, not the real code.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    public static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType("Unknown or incomplete command");
    public static final SimpleCommandExceptionType EXPECTED_SEPARATOR = new SimpleCommandExceptionType("Expected whitespace to end one argument, but found trailing data");
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() { return root; }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(CommandContext<S> context) throws CommandSyntaxException {
        // Runs the one command directly; unlike brigadier, this stub does not follow redirects or
        // forks.
        return context.getCommand().run(context);
    }

    /**
     * Throws on the first parse failure, unlike brigadier, whose parse returns ParseResults and
     * reports errors only when they are executed.
     */
    public CommandContext<S> parse(String input, S source) throws CommandSyntaxException {
        return parseNodes(root, new StringReader(input), source, new LinkedHashMap<>());
    }

    // Walks the children of `node` from the reader's cursor; the first path that ends on a node with a
    // command wins. Otherwise the error of the deepest failed path is thrown; an argument that could
    // not be read reports its own error, a line that stops short or runs past the tree reports
    // "Unknown or incomplete command".
    private CommandContext<S> parseNodes(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandSyntaxException error = null;
        for (CommandNode<S> child : relevantNodes(node, reader)) {
            if (!child.canUse(source))
                continue;
            reader.setCursor(start);
            Map<String, Object> parsed = new LinkedHashMap<>(arguments);
            try {
                child.parse(reader, parsed);
                if (reader.canRead() && reader.peek() != ' ')
                    throw EXPECTED_SEPARATOR.createWithContext(reader);
                if (!reader.canRead()) {
                    if (child.getCommand() != null)
                        return new CommandContext<>(source, reader.getString(), parsed, child.getCommand());
                    throw UNKNOWN_COMMAND.createWithContext(reader);
                }
                reader.skip();
                return parseNodes(child, reader, source, parsed);
            } catch (CommandSyntaxException e) {
                if (error == null || deeper(e, error))
                    error = e;
            }
        }
        reader.setCursor(start);
        throw error != null ? error : UNKNOWN_COMMAND.createWithContext(reader);
    }

    private static boolean deeper(CommandSyntaxException a, CommandSyntaxException b) {
        return a.getCursor() > b.getCursor();
    }

    // A literal that matches the next word hides its siblings; otherwise every argument child is tried.
    private List<CommandNode<S>> relevantNodes(CommandNode<S> node, StringReader reader) {
        List<CommandNode<S>> arguments = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode<S> literal) {
                if (literal.matches(reader))
                    return List.of(child);
            } else {
                arguments.add(child);
            }
        }
        return arguments;
    }
}
