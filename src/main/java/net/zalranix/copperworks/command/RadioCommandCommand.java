/*
 * Registers the server command "radio", which takes a players selector followed by free text. It
 * hands the source's level and the whole parsed command context to RadioCommandActionProcedure.
 * The event-bus subscriber annotation picks up the handler, so registration repeats each time
 * RegisterCommandsEvent fires.
 */
package net.zalranix.copperworks.command;

import net.zalranix.copperworks.procedures.RadioCommandActionProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RadioCommandCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Only sources passing m_6761_(2) can use the command, and Brigadier applies this check
		// before any argument is parsed.
		event.getDispatcher().register((Commands.m_82127_("radio").requires(s -> {
					return s.m_6761_(2);
				}))
				.then(Commands.m_82129_("players", EntityArgument.m_91470_()).then(Commands.m_82129_("message", MessageArgument.m_96832_()).executes(arguments -> {
					ServerLevel world = arguments.getSource().m_81372_();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					// A source with no entity falls back to a fake player, so the following call
					// never runs on null.
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					entity.m_6350_();
					RadioCommandActionProcedure.execute(world, arguments);
					// Always returns 0, whatever the procedure did.
					return 0;
				}))));
	}
}
