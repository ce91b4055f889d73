// Stand-in for brigadier's DoubleArgumentType: a number within bounds, not the real code.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

public class DoubleArgumentType implements ArgumentType<Double> {
    /**
     * Brigadier takes these bound errors from its shared built-in exception set; here each is a
     * type of this class's own, with the same wording.
     */
    private static final DynamicCommandExceptionType TOO_LOW = new DynamicCommandExceptionType("Double must not be less than %s, found %s");
    private static final DynamicCommandExceptionType TOO_HIGH = new DynamicCommandExceptionType("Double must not be more than %s, found %s");
    private final double minimum;
    private final double maximum;

    private DoubleArgumentType(double minimum, double maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static DoubleArgumentType doubleArg() { return doubleArg(-Double.MAX_VALUE, Double.MAX_VALUE); }
    public static DoubleArgumentType doubleArg(double min) { return doubleArg(min, Double.MAX_VALUE); }
    public static DoubleArgumentType doubleArg(double min, double max) { return new DoubleArgumentType(min, max); }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }

    @Override
    public Double parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        double value = reader.readDouble();
        if (value < minimum || value > maximum) {
            reader.setCursor(start);
            throw (value < minimum ? TOO_LOW : TOO_HIGH).createWithContext(reader, value < minimum ? minimum : maximum, value);
        }
        return value;
    }
}
