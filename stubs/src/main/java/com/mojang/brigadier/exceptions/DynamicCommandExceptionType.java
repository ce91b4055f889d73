// Stand-in for brigadier's DynamicCommandExceptionType: an error message filled in with values (a format string here), not the real code.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

public class DynamicCommandExceptionType {
    private final String format;

    public DynamicCommandExceptionType(String format) {
        this.format = format;
    }

    public CommandSyntaxException create(Object... args) {
        return new CommandSyntaxException(String.format(format, args));
    }

    public CommandSyntaxException createWithContext(StringReader reader, Object... args) {
        return new CommandSyntaxException(String.format(format, args), reader.getString(), reader.getCursor());
    }
}
