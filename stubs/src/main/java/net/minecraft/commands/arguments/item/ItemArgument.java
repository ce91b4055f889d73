// Stand-in for Minecraft's ItemArgument: an item id looked up in the item registry, not the real code.
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemArgument implements ArgumentType<ItemInput> {
    private static final SimpleCommandExceptionType INVALID_ID = new SimpleCommandExceptionType("Invalid resource location");
    private static final DynamicCommandExceptionType UNKNOWN_ITEM = new DynamicCommandExceptionType("Unknown item '%s'");

    /**
     * The build context is ignored, and items are looked up in the Forge item registry during
     * parsing instead.
     */
    public ItemArgument(CommandBuildContext context) {
    }

    public static ItemArgument m_235279_(CommandBuildContext context) { return new ItemArgument(context); }

    public static <S> ItemInput m_120963_(CommandContext<S> context, String name) {
        return context.getArgument(name, ItemInput.class);
    }

    @Override
    public ItemInput parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && isIdChar(reader.peek()))
            reader.skip();
        // Only the id is read; an NBT compound after it, which Minecraft's item argument accepts,
        // is not parsed and is left for whatever reads next.
        String text = reader.getString().substring(start, reader.getCursor());
        ResourceLocation id = text.isEmpty() ? null : ResourceLocation.m_135820_(text);
        reader.setCursor(start);
        if (id == null)
            throw INVALID_ID.createWithContext(reader);
        if (!ForgeRegistries.ITEMS.containsKey(id) || ForgeRegistries.ITEMS.getValue(id) == null)
            throw UNKNOWN_ITEM.createWithContext(reader, id);
        reader.setCursor(start + text.length());
        return new ItemInput(ForgeRegistries.ITEMS.getValue(id));
    }

    private static boolean isIdChar(char c) {
        return c >= '0' && c <= '9' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '/' || c == ':';
    }
}
