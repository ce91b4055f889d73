// Stand-in for net.minecraftforge.items.SlotItemHandler of the host (Forge), not the real code.
package net.minecraftforge.items;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private static final Container EMPTY = new Container() {
        public int m_6643_() { return 0; }
        public boolean m_7983_() { return true; }
        public ItemStack m_8020_(int slot) { return ItemStack.f_41583_; }
        public ItemStack m_7407_(int slot, int amount) { return ItemStack.f_41583_; }
        public ItemStack m_8016_(int slot) { return ItemStack.f_41583_; }
        public void m_6836_(int slot, ItemStack stack) { }
        public void m_6596_() { }
    };
    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        // Removal is not routed to extractItem as in Forge; it hits this empty container, which
        // gives nothing.
        super(EMPTY, index, x, y);
        this.itemHandler = itemHandler;
    }

    @Override
    public ItemStack m_7993_() {
        return itemHandler.getStackInSlot(m_150661_());
    }

    @Override
    public void m_5852_(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(m_150661_(), stack);
        m_6654_();
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return !stack.m_41619_() && itemHandler.isItemValid(m_150661_(), stack);
    }

    @Override
    public int m_6641_() {
        return itemHandler.getSlotLimit(m_150661_());
    }

    @Override
    public int m_5866_(ItemStack stack) {
        // Forge finds this limit by simulating an insert into the handler.
        return Math.min(m_6641_(), stack.m_41741_());
    }
}
