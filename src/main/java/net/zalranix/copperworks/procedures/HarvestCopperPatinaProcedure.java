/*
 * Gives a player 0 to 2 copper patina blocks when they scrape copper with an axe. The event
 * handler keeps only real, not simulated, scrapes of a state that has a less oxidised stage, then
 * hands off to execute. The position arguments are passed along but never read.
 */
package net.zalranix.copperworks.procedures;

import javax.annotation.Nullable;

import net.zalranix.copperworks.init.CopperworksModBlocks;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber
public class HarvestCopperPatinaProcedure {
    @SubscribeEvent
    public static void onUseAxe(BlockEvent.BlockToolModificationEvent event) {
        // getPrevious yields a state only for copper that has an earlier oxidation stage, so
        // scraping unoxidised copper gives nothing.
        if (event.isSimulated() == false && event.getToolAction() == ToolActions.AXE_SCRAPE && WeatheringCopper.m_154899_(event.getState()).orElse(null) != null) {
            execute(event, event.getLevel(), event.getPlayer(), event.getContext().m_8083_().m_123341_(), event.getContext().m_8083_().m_123342_(), event.getContext().m_8083_().m_123343_());
        }
    }

    public static boolean execute(@Nullable Event event, LevelAccessor world, Player player, double x, double y, double z) {
        return execute(world, player, x, y, z);
    }

    private static boolean execute(LevelAccessor world, Player player, double x, double y, double z) {
        // Only the server side hands out items; the client returns straight away.
        if (world.m_5776_())
            return true;

        // Generate between 0-2 patinas as a special drop
        int count = Mth.m_216271_(RandomSource.m_216327_(), 0, 2);
        // A count of zero skips the call, so no empty stack is given; giveItemToPlayer drops on
        // the ground whatever does not fit in the inventory.
        if (count > 0) {
            ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(CopperworksModBlocks.COPPER_PATINA.get(), count));
        }

        return true;
    }
}
