/*
 * Reads an entity, an item and a double amount from the command arguments and, when the entity is
 * a player, removes matching stacks through the inventory's m_36022_ call; the world argument is
 * unused.
 */
package net.zalranix.copperworks.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelAccessor;

public class ShrinkCommandActionProcedure {
    /**
     * Takes up to amount of the item from the entity's inventory; entities without a player
     * inventory are left alone.
     */
    public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) throws CommandSyntaxException {
        Entity entity = EntityArgument.m_91452_(arguments, "entity");
        Item item = ItemArgument.m_120963_(arguments, "item").m_120979_();
        // A double that is cast to int below, so an amount of 2.9 removes at most 2 items.
        double amount = DoubleArgumentType.getDouble(arguments, "amount");
        if (entity instanceof Player player)
            player.m_150109_().m_36022_(stack -> stack.m_41720_() == item, (int) amount, player.m_150109_());
    }
}
