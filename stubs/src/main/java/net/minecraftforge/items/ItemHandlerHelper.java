// Stand-in for Forge's ItemHandlerHelper: hands items to a player, dropping what does not fit.
package net.minecraftforge.items;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        giveItemToPlayer(player, stack, -1);
    }

    /** preferredSlot is where the stack goes first when that slot can take it; the rest goes anywhere. */
    public static void giveItemToPlayer(Player player, ItemStack stack, int preferredSlot) {
        // Unlike Forge, plays no pickup sound.
        if (stack.m_41619_())
            return;
        var items = player.m_150109_().f_35974_;
        if (preferredSlot >= 0 && preferredSlot < items.size() && items.get(preferredSlot).m_41619_()) {
            items.set(preferredSlot, stack.m_41777_());
            stack.m_41764_(0);
        } else {
            player.m_150109_().m_36054_(stack);
        }
        if (!stack.m_41619_())
            player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), stack));
    }
}
