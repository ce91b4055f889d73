// Stand-in for brigadier's StringReader: a cursor over a command line, not the real code.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class StringReader {
    private static final SimpleCommandExceptionType EXPECTED_DOUBLE = new SimpleCommandExceptionType("Expected double");
    private static final DynamicCommandExceptionType INVALID_DOUBLE = new DynamicCommandExceptionType("Invalid double '%s'");
    private static final DynamicCommandExceptionType EXPECTED_CHAR = new DynamicCommandExceptionType("Expected '%s'");
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public int getTotalLength() { return string.length(); }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead(int length) { return cursor + length <= string.length(); }
    public boolean canRead() { return canRead(1); }
    public char peek() { return string.charAt(cursor); }
    public char peek(int offset) { return string.charAt(cursor + offset); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }

    public void skipWhitespace() {
        while (canRead() && Character.isWhitespace(peek()))
            skip();
    }

    public static boolean isAllowedNumber(char c) {
        return c >= '0' && c <= '9' || c == '.' || c == '-';
    }

    public static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
    }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek()))
            skip();
        return string.substring(start, cursor);
    }

    public double readDouble() throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && isAllowedNumber(peek()))
            skip();
        String number = string.substring(start, cursor);
        if (number.isEmpty())
            throw EXPECTED_DOUBLE.createWithContext(this);
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw INVALID_DOUBLE.createWithContext(this, number);
        }
    }

    public void expect(char c) throws CommandSyntaxException {
        if (!canRead() || peek() != c)
            throw EXPECTED_CHAR.createWithContext(this, c);
        skip();
    }
}
