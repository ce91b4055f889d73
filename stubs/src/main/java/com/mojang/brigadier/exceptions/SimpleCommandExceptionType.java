// Stand-in for brigadier's SimpleCommandExceptionType: a fixed error message, not the real code.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

public class SimpleCommandExceptionType {
    private final String message;

    public SimpleCommandExceptionType(String message) {
        this.message = message;
    }

    public CommandSyntaxException create() {
        return new CommandSyntaxException(message);
    }

    public CommandSyntaxException createWithContext(StringReader reader) {
        return new CommandSyntaxException(message, reader.getString(), reader.getCursor());
    }

    @Override
    public String toString() { return message; }
}
