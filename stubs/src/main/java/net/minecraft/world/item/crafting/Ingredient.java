// Stand-in for Minecraft's Ingredient: the items a recipe slot or a repair accepts.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    private final List<ItemStack> items;

    private Ingredient(List<ItemStack> items) {
        this.items = items;
    }

    public static Ingredient m_43927_(ItemStack... items) {
        return new Ingredient(List.of(items));
    }

    @Override
    public boolean test(ItemStack stack) {
        // An empty ingredient matches nothing, not even an empty stack as in Minecraft.
        return items.stream().anyMatch(i -> i.m_41720_() == stack.m_41720_());
    }
}
