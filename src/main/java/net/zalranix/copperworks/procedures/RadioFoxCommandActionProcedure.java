package net.zalranix.copperworks.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;

public class RadioFoxCommandActionProcedure {
    /**
     * Sends a fox's radio call to each listed player, naming the fox, e.g. "[Radio] <Fox> Eeeeeek!".
     * A bad player selector throws, so the command reports it to its source.
     */
    public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) throws CommandSyntaxException {
        Component message = MessageArgument.m_96835_(arguments, "message");
        // The name comes from the command source, so the fox itself must be the source for the
        // line to read as the fox.
        Component sender = arguments.getSource().m_81357_();
        // Every selected player gets the same line, built as prefix, sender, "> ", then the
        // message.
        for (ServerPlayer player : EntityArgument.m_91477_(arguments, "players"))
            player.m_213846_(Component.m_237113_("[Radio] <").m_7220_(sender).m_130946_("> ").m_7220_(message));
    }
}
