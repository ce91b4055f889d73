/*
 * Registers the server command "shrink", which takes an entity selector, an item and a numeric
 * amount. It passes the source's level and the full parsed context to
 * ShrinkCommandActionProcedure. The executes handler sits on the innermost node, so the command
 * runs only when all three arguments are supplied.
 */
package net.zalranix.copperworks.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.zalranix.copperworks.procedures.ShrinkCommandActionProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ShrinkCommandCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Access is limited to sources passing m_6761_(2).
		event.getDispatcher().register((Commands.m_82127_("shrink").requires(s -> {
					return s.m_6761_(2);
				}))
				.then(Commands.m_82129_("entity", EntityArgument.m_91460_())
						.then(Commands.m_82129_("item", ItemArgument.m_235279_(event.getBuildContext()))
								.then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg(0, 64)).executes(arguments -> {
									ServerLevel world = arguments.getSource().m_81372_();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null)
										entity = FakePlayerFactory.getMinecraft(world);
									entity.m_6350_();
									ShrinkCommandActionProcedure.execute(world, arguments);
									return 0;
								})))));
	}
}
