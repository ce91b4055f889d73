/*
 * Builds the container screen's slot layout: 27 container slots backed by the item handler of the
 * block entity at the position read from the opening buffer, then 27 player inventory slots and 9
 * hotbar slots. Shift-clicks move stacks between the container range 0 to 26 and the player range
 * from 27 up. Validity is tied to the bound block only when binding succeeded; otherwise the menu
 * stays valid.
 */
package net.zalranix.copperworks.world.inventory;

import java.util.HashMap;

import net.zalranix.copperworks.init.CopperworksModMenus;
import net.zalranix.copperworks.procedures.CopperContainerGUISlotProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class CopperContainerGUIMenu extends AbstractContainerMenu {
	/**
	 * Static, so there is one map for the whole class, shared by every menu instance on the same
	 * side.
	 */
	public static final HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	/**
	 * Copied from the buffer's position and left at 0 when no buffer is given; the slot procedure
	 * receives them.
	 */
	public int x, y, z;
	/**
	 * Starts as the position-free access and is replaced only when the buffer supplies a position.
	 */
	private ContainerLevelAccess access = ContainerLevelAccess.f_39287_;
	/**
	 * Set only inside the capability callback below, together with bound and boundBlockEntity.
	 */
	private IItemHandler internal;
	private boolean bound = false;
	private BlockEntity boundBlockEntity = null;

	public CopperContainerGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CopperworksModMenus.COPPER_CONTAINER_GUI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		BlockPos pos = null;
		if (extraData != null) {
			pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
			access = ContainerLevelAccess.m_39289_(world, pos);
		}
		if (pos != null) {
			// Bind to the container's own item handler, so the slots below edit its items.
			BlockEntity ent = this.world.m_7702_(pos);
			if (ent != null) {
				// ifPresent runs the callback at once when the capability exists, so all three
				// fields are set before any slot is made; the null side asks for the handler
				// without a direction.
				ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					this.internal = capability;
					this.bound = true;
					this.boundBlockEntity = ent;
				});
			}
		}
		// Container: 3 rows of 9. Slot 0 takes anything; the others ask the slot procedure.
		for (int si = 0; si < 27; si++) {
			// Column is si % 9 and row is si / 9; slot 10 sits at column 1, row 1, so x = 8 + 18 =
			// 26 and y = 18 + 18 = 36.
			int sx = 8 + (si % 9) * 18;
			int sy = 18 + (si / 9) * 18;
			if (si == 0) {
				this.m_38897_(new SlotItemHandler(internal, si, sx, sy));
			} else {
				this.m_38897_(new SlotItemHandler(internal, si, sx, sy) {
					@Override
					public boolean m_5857_(ItemStack stack) {
						// The menu's x, y and z are read when the check runs, so the procedure
						// sees the position taken from the buffer.
						return CopperContainerGUISlotProcedure.execute(world, CopperContainerGUIMenu.this.x, CopperContainerGUIMenu.this.y, CopperContainerGUIMenu.this.z, stack);
					}
				});
			}
		}
		// Player inventory, then hotbar
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 63 + si * 18));
		// Hotbar indices 0 to 8 are added last, at y 121. The rows above hold inventory indices 9
		// to 35; row 2, for example, is indices 27 to 35 at y 63 + 36 = 99.
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 121));
	}

	@Override
	public boolean m_6875_(Player player) {
		// When bound, the check uses the access position and the block type of the bound entity's
		// state as read now; an unbound menu always answers true.
		if (this.bound && this.boundBlockEntity != null)
			return AbstractContainerMenu.m_38889_(this.access, player, this.boundBlockEntity.m_58900_().m_60734_());
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		ItemStack itemstack = ItemStack.f_41583_;
		// index counts slots in the order they were added: 0 to 26 container, 27 to 53 inventory,
		// 54 to 62 hotbar.
		Slot slot = this.f_38839_.get(index);
		if (slot != null && slot.m_6657_()) {
			ItemStack itemstack1 = slot.m_7993_();
			// The copy is what gets returned, so the caller sees the stack as it was before the
			// move.
			itemstack = itemstack1.m_41777_();
			// Container slots move to the player's part; player slots move into the container.
			if (index < 27) {
				// Container stacks target the range from 27 to the slot count with the flag true;
				// the opposite move targets 0 to 26 with it false.
				if (!this.m_38903_(itemstack1, 27, this.f_38839_.size(), true))
					return ItemStack.f_41583_;
			} else if (!this.m_38903_(itemstack1, 0, 27, false)) {
				// A false result from the move returns EMPTY in place of the copy.
				return ItemStack.f_41583_;
			}
			// A fully emptied source slot is set to EMPTY; otherwise m_6654_ is called on the
			// slot.
			if (itemstack1.m_41619_())
				slot.m_5852_(ItemStack.f_41583_);
			else
				slot.m_6654_();
		}
		// Stays EMPTY when the slot is null or holds nothing.
		return itemstack;
	}
}
