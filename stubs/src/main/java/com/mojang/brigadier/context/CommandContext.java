// Stand-in for brigadier's CommandContext: the source and parsed arguments of one command line, not the real code.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import java.util.Collections;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, Object> arguments;
    private final Command<S> command;

    public CommandContext(S source, String input, Map<String, Object> arguments, Command<S> command) {
        this.source = source;
        this.input = input;
        this.arguments = Collections.unmodifiableMap(arguments);
        this.command = command;
    }

    public S getSource() { return source; }
    public Command<S> getCommand() { return command; }

    public <V> V getArgument(String name, Class<V> clazz) {
        if (!arguments.containsKey(name))
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        Object value = arguments.get(name);
        // A primitive class such as double.class always fails here, whereas brigadier maps
        // primitives to their wrappers before checking.
        if (!clazz.isInstance(value))
            throw new IllegalArgumentException("Argument '" + name + "' is a " + (value == null ? "null" : value.getClass().getName()) + ", not a " + clazz.getName());
        return clazz.cast(value);
    }
}
