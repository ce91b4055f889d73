/*
 * Turns chat from a player who holds a radio into a ranged broadcast. The chat listener passes the
 * sender and the raw text to execute, which returns early unless a radio is in either hand. It
 * then cancels the normal chat message and runs a radio command as the sender, aimed at every
 * player within a range taken from the radio's rangeMultiplier tag. The public overload passes no
 * event, so nothing is cancelled through it.
 */
package net.zalranix.copperworks.procedures;

import javax.annotation.Nullable;

import net.zalranix.copperworks.CopperworksMod;
import net.zalranix.copperworks.init.CopperworksModItems;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RadioActionProcedure {
    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        execute(event, event.getPlayer(), event.getRawText());
    }

    public static boolean execute(Entity entity, String message) {
        return execute(null, entity, message);
    }

    private static boolean execute(@Nullable Event event, Entity entity, String message) {
        // Null input gives false; every other path returns true, including when no radio is held.
        if (entity == null || message == null) {
            return false;
        }

        double range = 0;

        if ((entity instanceof LivingEntity livingEntityRadio ? livingEntityRadio.m_21205_() : ItemStack.f_41583_)
            .m_41720_() != CopperworksModItems.RADIO.get()
            && (entity instanceof LivingEntity livingEntityRadio ? livingEntityRadio.m_21206_() : ItemStack.f_41583_)
            .m_41720_() != CopperworksModItems.RADIO.get()) {
            return true;
        }

        if (event != null && event.isCancelable()) {
            event.setCanceled(true);
        }

        // The main-hand radio wins when both hands hold one; getOrCreateTag adds an empty tag to a
        // stack that has none, and getDouble then reads 0.
        if ((entity instanceof LivingEntity livingEntityRadio ? livingEntityRadio.m_21205_() : ItemStack.f_41583_)
                .m_41720_() == CopperworksModItems.RADIO.get())
            range = (entity instanceof LivingEntity livingEntityRadio ? livingEntityRadio.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("rangeMultiplier");
        else range = (entity instanceof LivingEntity livingEntityRadio ? livingEntityRadio.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("rangeMultiplier");

        // The range doubles with each multiplier step: 0 gives 2^4 = 16 blocks, 1 gives 32 and 2
        // gives 64.
        range = Math.pow(2, range + 4);

        final Entity sender = entity;
        if (!sender.m_9236_().m_5776_()) {
            MinecraftServer server = sender.m_20194_();
            // The source runs at permission level 4 with the sender's position, rotation, level
            // and name, so @s and the distance check resolve around the sender.
            CommandSourceStack stackSource = new CommandSourceStack(CommandSource.f_80164_, sender.m_20182_(), sender.m_20155_(), sender.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, sender.m_7755_().getString(), sender.m_5446_(), sender.m_9236_().m_7654_(), sender);

            if (server != null)
                server.m_129892_().m_230957_(stackSource, "execute as @s at @s run radio @a[distance=.." + range + "] " + message);
        }

        // The log line runs on either side, whether or not the command ran.
        CopperworksMod.LOGGER.info("Player (" + entity.m_5446_().getString() + ") attempting to send radio message: \"" + message + "\"");

        return true;
    }
}
