// Stand-in for Minecraft's Inventory: 36 main slots (0-8 hotbar), 4 armour slots (feet first) and the offhand.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack m_36056_() {
        return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    /** Merges into matching stacks, then fills empty main slots, a full stack each at most; false when some of the stack is left over. */
    public boolean m_36054_(ItemStack stack) {
        // Only main slots take part, in index order; Minecraft merges into the selected hotbar
        // slot and then the offhand before the rest.
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
                ItemStack slot = f_35974_.get(i);
                if (pass == 0 && !slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
                    int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                    slot.m_41769_(moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && slot.m_41619_()) {
                    f_35974_.set(i, stack.m_41620_(stack.m_41741_()));
                }
            }
        }
        return stack.m_41619_();
    }

    /** Takes up to max matching items (max 0 only counts, below 0 takes all) from these slots, then from the other container. */
    public int m_36022_(Predicate<ItemStack> matches, int max, Container other) {
        // Unlike Minecraft, the stack carried on the open menu's cursor is neither counted nor
        // taken.
        int taken = clear(this, matches, max);
        if (other != this)
            taken += clear(other, matches, max < 0 ? max : max - taken);
        return taken;
    }

    private static int clear(Container container, Predicate<ItemStack> matches, int max) {
        int taken = 0;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_() || !matches.test(stack))
                continue;
            int n = max < 0 ? stack.m_41613_() : Math.min(max - taken, stack.m_41613_());
            taken += n;
            if (max != 0)
                stack.m_41774_(n);
            if (max > 0 && taken >= max)
                break;
        }
        return taken;
    }

    private NonNullList<ItemStack> compartment(int[] slot) {
        for (NonNullList<ItemStack> c : compartments) {
            if (slot[0] < c.size())
                return c;
            slot[0] -= c.size();
        }
        return null;
    }

    @Override
    public int m_6643_() {
        return 41;
    }

    @Override
    public boolean m_7983_() {
        return compartments.stream().allMatch(c -> c.stream().allMatch(ItemStack::m_41619_));
    }

    @Override
    public ItemStack m_8020_(int slot) {
        int[] s = {slot};
        NonNullList<ItemStack> c = compartment(s);
        return c == null ? ItemStack.f_41583_ : c.get(s[0]);
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        int[] s = {slot};
        NonNullList<ItemStack> c = compartment(s);
        return c == null ? ItemStack.f_41583_ : ContainerHelper.m_18969_(c, s[0], count);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack stack = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        int[] s = {slot};
        NonNullList<ItemStack> c = compartment(s);
        if (c != null)
            c.set(s[0], stack);
    }

    /**
     * Empty here; Minecraft bumps the inventory's change counter.
     */
    @Override
    public void m_6596_() {
    }
}
