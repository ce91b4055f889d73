/*
 * Stores 27 item stacks for a container block, leaving loot-table handling to the randomizable
 * base class and reading and writing the stacks through ContainerHelper. Opening it builds a
 * CopperContainerGUIMenu from a buffer holding only this block's position, and the menu finds
 * these items again by looking up the block entity there. The list reference can be swapped by
 * load or by m_6520_, so other code should read it through m_7086_ instead of keeping a copy.
 */
package net.zalranix.copperworks.block.entity;

import io.netty.buffer.Unpooled;

import net.zalranix.copperworks.init.CopperworksModBlockEntities;
import net.zalranix.copperworks.world.inventory.CopperContainerGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 27-slot store of the copper container. Its items reach other code through the item-handler
 * capability every container block entity has.
 */
public class CopperContainerBlockEntity extends RandomizableContainerBlockEntity {
	/**
	 * Starts as 27 empty stacks; m_6643_ reports this list's size, so a list of another length
	 * changes the slot count.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.m_122780_(27, ItemStack.f_41583_);

	public CopperContainerBlockEntity(BlockPos position, BlockState state) {
		super(CopperworksModBlockEntities.COPPER_CONTAINER.get(), position, state);
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// A pending loot table replaces the items; otherwise they are read from the tag.
		if (!this.m_59631_(compound))
			this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		// This read is outside the if, so it runs whether or not m_59631_ reported a loot table.
		// In the other case it fills the fresh list, which keeps the old length because m_6643_
		// was read before the swap.
		ContainerHelper.m_18980_(compound, this.stacks);
	}

	@Override
	public void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		// The mirror of the check in load: stacks are written only when m_59634_ returns false.
		if (!this.m_59634_(compound))
			ContainerHelper.m_18973_(compound, this.stacks);
	}

	@Override
	public int m_6643_() {
		return stacks.size();
	}

	@Override
	public boolean m_7983_() {
		// Empty only when every stack passes m_41619_; a list with no stacks also returns true.
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.m_41619_())
				return false;
		return true;
	}

	@Override
	public Component m_6820_() {
		return Component.m_237113_("Copper Container");
	}

	@Override
	public int m_6893_() {
		// A fixed 64, the same for every slot.
		return 64;
	}

	@Override
	public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		// The buffer carries only this block's position; the menu reads that single position back,
		// so both sides must agree on this format.
		return new CopperContainerGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.m_58899_()));
	}

	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
		// Delegates to the two-argument form, so the player argument is not used.
		return this.m_6555_(id, inventory);
	}

	@Override
	protected NonNullList<ItemStack> m_7086_() {
		return this.stacks;
	}

	@Override
	protected void m_6520_(NonNullList<ItemStack> stacks) {
		// The given list is stored as is, not copied, so it becomes this entity's storage.
		this.stacks = stacks;
	}
}
