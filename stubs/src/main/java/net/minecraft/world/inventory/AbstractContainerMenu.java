// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu of the host (Minecraft), not the real code.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;

    // The menu type only tells the client which screen to build; the stand-in has no client link.
    protected AbstractContainerMenu(MenuType<?> type, int containerId) {
        this.f_38840_ = containerId;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    /**
     * Empty here; Minecraft hands the cursor's carried stack back to the player or drops it.
     */
    public void m_6877_(Player player) {
    }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20238_(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5)) <= 64.0, true);
    }

    // Moves stack into slots [start, end): first onto matching stacks, then into the first empty slot.
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41741_() > 1) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.m_7993_();
                if (there.m_41619_() || !ItemStack.m_150942_(stack, there) || !slot.m_5857_(stack)) continue;
                int put = Math.min(slot.m_5866_(stack) - there.m_41613_(), stack.m_41613_());
                if (put <= 0) continue;
                there.m_41764_(there.m_41613_() + put);
                stack.m_41774_(put);
                slot.m_6654_();
                moved = true;
            }
        }
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                slot.m_6654_();
                moved = true;
                break;
            }
        }
        return moved;
    }

    public static int m_38938_(Container container) {
        if (container == null || container.m_6643_() == 0) return 0;
        float fullness = 0;
        boolean any = false;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;
            fullness += (float) stack.m_41613_() / Math.min(container.m_6893_(), stack.m_41741_());
            any = true;
        }
        return any ? (int) Math.floor(fullness / container.m_6643_() * 14.0f) + 1 : 0;
    }
}
