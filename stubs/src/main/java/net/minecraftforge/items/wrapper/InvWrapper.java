// Stand-in for Forge's InvWrapper: an item handler over a vanilla Container.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;

    public InvWrapper(Container inv) {
        this.inv = inv;
    }

    @Override
    public int getSlots() {
        return inv.m_6643_();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return inv.m_8020_(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        inv.m_6836_(slot, stack);
    }

    @Override
    public int getSlotLimit(int slot) {
        return inv.m_6893_();
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return inv.m_7013_(slot, stack);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || !isItemValid(slot, stack))
            return stack;
        ItemStack current = inv.m_8020_(slot);
        int limit = Math.min(getSlotLimit(slot), stack.m_41741_());
        if (!current.m_41619_() && !ItemStack.m_150942_(current, stack))
            return stack;
        int moved = Math.min(stack.m_41613_(), limit - current.m_41613_());
        if (moved <= 0)
            return stack;
        // Forge's wrapper also calls the container's setChanged after this write, which this stub
        // does not.
        if (!simulate) {
            ItemStack placed = stack.m_41777_();
            placed.m_41764_(current.m_41613_() + moved);
            inv.m_6836_(slot, placed);
        }
        ItemStack rest = stack.m_41777_();
        rest.m_41774_(moved);
        return rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack current = inv.m_8020_(slot);
        if (amount <= 0 || current.m_41619_())
            return ItemStack.f_41583_;
        if (simulate) {
            ItemStack copy = current.m_41777_();
            copy.m_41764_(Math.min(amount, current.m_41613_()));
            return copy;
        }
        // Forge calls setChanged after this removal too, which the stub leaves out.
        return inv.m_7407_(slot, amount);
    }
}
