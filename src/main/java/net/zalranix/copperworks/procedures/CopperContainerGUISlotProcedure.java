/*
 * Decides whether an item stack may go into a slot, judged by slot 0 of the block entity at x, y,
 * z. It returns false only when the stack's item gives true for m_142095_, slot 0 holds
 * Blocks.f_50016_.m_5456_(), and the stack is a BlockItem. Every other case returns true.
 */
package net.zalranix.copperworks.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class CopperContainerGUISlotProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, ItemStack itemstack) {
		ItemStack containerItem = ItemStack.f_41583_;
		// containerItem stays ItemStack.f_41583_ when there is no block entity or the ITEM_HANDLER
		// capability is absent.
		containerItem = (new Object() {
			public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
				BlockEntity _ent = world.m_7702_(pos);
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
				return _retval.get();
			}
		}.getItemStack(world, BlockPos.m_274561_(x, y, z), 0));
		if (!itemstack.m_41720_().m_142095_()) {
			return true;
		}
		if (containerItem.m_41720_() != Blocks.f_50016_.m_5456_()) {
			return true;
		}
		return !(itemstack.m_41720_() instanceof BlockItem);
	}
}
