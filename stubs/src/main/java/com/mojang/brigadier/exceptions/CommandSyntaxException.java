// Stand-in for brigadier's CommandSyntaxException: a command line that cannot be run, not the real code.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private static final int CONTEXT = 10;
    private final String rawMessage;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, false, false);
        this.rawMessage = message;
        this.input = input;
        this.cursor = cursor;
    }
    public int getCursor() { return cursor; }

    // The text just before the cursor, as the console shows it.
    public String getContext() {
        // Cursor 0 gives null here, where brigadier still returns "<--[HERE]".
        if (input == null || cursor <= 0)
            return null;
        int at = Math.min(input.length(), cursor);
        return (at > CONTEXT ? "..." : "") + input.substring(Math.max(0, at - CONTEXT), at) + "<--[HERE]";
    }

    @Override
    public String getMessage() {
        String context = getContext();
        return context == null ? rawMessage : rawMessage + " at position " + cursor + ": " + context;
    }
}
