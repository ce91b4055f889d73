/*
 * Registers the server command "radio-fox", which takes a players selector and free text and
 * passes the source's level and full command context to RadioFoxCommandActionProcedure. It has the
 * same shape and permission gate as "radio" and differs only in its literal and the procedure it
 * calls.
 */
package net.zalranix.copperworks.command;

import net.zalranix.copperworks.procedures.RadioFoxCommandActionProcedure;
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
public class RadioFoxCommandCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register((Commands.m_82127_("radio-fox").requires(s -> {
					return s.m_6761_(2);
				}))
				.then(Commands.m_82129_("players", EntityArgument.m_91470_()).then(Commands.m_82129_("message", MessageArgument.m_96832_()).executes(arguments -> {
					ServerLevel world = arguments.getSource().m_81372_();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					// Sources without an entity get a fake player here, so entity is non-null for
					// the next line.
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					entity.m_6350_();
					RadioFoxCommandActionProcedure.execute(world, arguments);
					// The result is 0 on every run.
					return 0;
				}))));
	}
}
