// Stand-in for Minecraft's ItemInput: an item named in a command, not the real code.
package net.minecraft.commands.arguments.item;

import net.minecraft.world.item.Item;

public class ItemInput {
    private final Item item;

    public ItemInput(Item item) {
        this.item = item;
    }

    public Item m_120979_() { return item; }
}
