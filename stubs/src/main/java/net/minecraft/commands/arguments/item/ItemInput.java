// Stand-in for Minecraft's ItemInput: an item named in a command, not the real code.
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemInput {
    private static final DynamicCommandExceptionType TOO_MANY = new DynamicCommandExceptionType("Can't give more than %s of %s");
    private final Item item;

    public ItemInput(Item item) {
        this.item = item;
    }

    public Item m_120979_() { return item; }

    public ItemStack m_120980_(int count, boolean allowOversizedStacks) throws CommandSyntaxException {
        ItemStack stack = new ItemStack(item, count);
        if (!allowOversizedStacks && count > item.m_41459_())
            throw TOO_MANY.create(item.m_41459_(), stack.m_41786_().getString());
        return stack;
    }
}
