// Stand-in for Forge's ObfuscationReflectionHelper: finds a field by its SRG name and makes it accessible.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    public static Field findField(Class<?> type, String name) {
        try {
            // No SRG remapping, unlike Forge.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Unable to locate field " + name + " on " + type.getName(), e);
        }
    }
}
