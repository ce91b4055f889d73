// Stand-in for Minecraft's AxeItem (with Forge's tool-modification event): scraping weathered copper back a stage.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.level.BlockEvent;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(attackDamage, attackSpeed, tier, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockState state = context.m_43725_().m_8055_(context.m_8083_());
        // Only copper scraping is handled; Minecraft's axe also strips logs and removes wax, and
        // takes damage and plays a sound.
        BlockState scraped = WeatheringCopper.m_154899_(state).orElse(null);
        if (scraped == null)
            return InteractionResult.PASS;
        BlockEvent.BlockToolModificationEvent event = new BlockEvent.BlockToolModificationEvent(state, context, ToolActions.AXE_SCRAPE, false);
        if (MinecraftForge.EVENT_BUS.post(event))
            return InteractionResult.PASS;
        context.m_43725_().m_7731_(context.m_8083_(), event.getFinalState() == state ? scraped : event.getFinalState(), 11);
        return InteractionResult.SUCCESS;
    }
}
