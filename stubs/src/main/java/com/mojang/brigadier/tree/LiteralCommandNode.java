// Stand-in for brigadier's LiteralCommandNode: a node matched by one fixed word, not the real code.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import java.util.Map;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private static final DynamicCommandExceptionType EXPECTED = new DynamicCommandExceptionType("Expected literal %s");
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.literal = literal;
    }

    @Override
    public String getName() { return literal; }

    // True when the next word of the line (up to a space) is this literal.
    public boolean matches(StringReader reader) {
        String rest = reader.getRemaining();
        return rest.startsWith(literal) && (rest.length() == literal.length() || rest.charAt(literal.length()) == ' ');
    }

    @Override
    public void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        if (!matches(reader))
            throw EXPECTED.createWithContext(reader, literal);
        reader.setCursor(reader.getCursor() + literal.length());
    }
}
