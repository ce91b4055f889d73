/*
 * Implements a storage block whose block entity holds the items, supplies the display name and
 * answers block events. A right-click on the server opens a CopperContainerGUIMenu through
 * NetworkHooks.openScreen, and the buffer sent with it carries only the block position. When the
 * block is broken, its drops can include each stored stack through the CONTENTS dynamic drop. A
 * non-empty container broken on the server by a player whose m_7500_ is true is instead dropped as
 * one item with the block entity data attached. The item's tooltip reads that data back from the
 * "Items" list.
 */
package net.zalranix.copperworks.block;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.zalranix.copperworks.block.entity.CopperContainerBlockEntity;
import net.zalranix.copperworks.world.inventory.CopperContainerGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class CopperContainerBlock extends Block implements EntityBlock {

	/**
	 * Id under which m_49635_ registers a dynamic drop; the stored stacks reach the drop list only
	 * if the loot builder's consumers request this name.
	 */
	public static final ResourceLocation CONTENTS = new ResourceLocation("contents");

	public CopperContainerBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154663_).m_60913_(5f, 6f).m_60999_());
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Constant 15 for every state and position.
		return 15;
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// True only when the item reached through m_150109_().m_36056_() is a PickaxeItem whose
		// m_43314_().m_6604_() is at least 1; any other item gives false.
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 1;

		return false;
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The super result is discarded, and SUCCESS is returned on both sides whether or not a
		// screen opened.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);

		BlockEntity blockEntity = world.m_7702_(pos);
		// The name is read before the side check, so it runs on the client too; the anonymous
		// provider returns this captured component rather than reading it again.
		var component = ((Nameable) blockEntity).m_5446_();

		// Only a ServerPlayer gets a screen; on the client the method just returns SUCCESS.
		if (entity instanceof ServerPlayer player)
			NetworkHooks.openScreen(
					player,
					new MenuProvider() {
						@Override
						public Component m_5446_() {
							return component;
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new CopperContainerGUIMenu(
									id,
									inventory,
									new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos)
							);
						}
					},
					pos
			);

		return InteractionResult.SUCCESS;
	}

	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		// Returns the block entity when it is a MenuProvider, otherwise null.
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		return tileEntity instanceof MenuProvider menuProvider
				? menuProvider
				: null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placed block gets its own CopperContainerBlockEntity at the same position and
		// state.
		return new CopperContainerBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);

		BlockEntity blockEntity = world.m_7702_(pos);

		// Passes the event id and parameter to the block entity, or returns false when no block
		// entity exists at pos.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	public boolean m_7278_(BlockState state) {
		// True for every state, which goes together with m_6782_ below.
		return true;
	}

	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		if (tileentity instanceof CopperContainerBlockEntity be) {
			// Value comes from AbstractContainerMenu.m_38938_ over the container; a missing or
			// different block entity yields 0.
			return AbstractContainerMenu.m_38938_(be);
		}
		return 0;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState blockState, LootParams.Builder contextBuilder) {
		BlockEntity blockEntity = contextBuilder.m_287159_(LootContextParams.f_81462_);
		// The dynamic drop is added only when m_7983_ is false; otherwise the builder passes to
		// super unchanged.
		if (blockEntity instanceof CopperContainerBlockEntity copperContainerBlockEntity && !copperContainerBlockEntity.m_7983_()) {
			contextBuilder = contextBuilder.m_287145_(
				CONTENTS,
				dynamicDrop -> {
					// Every slot from 0 to m_6643_ - 1 is handed over in order, empty stacks
					// included.
					for (int i = 0; i < copperContainerBlockEntity.m_6643_(); i++) {
						dynamicDrop.accept(copperContainerBlockEntity.m_8020_(i));
					}
				}
			);
		}

		return super.m_49635_(blockState, contextBuilder);
	}

	@Override
	public void m_5707_(Level world, BlockPos blkPos, BlockState blockState, Player player) {
		BlockEntity blockEntity = world.m_7702_(blkPos);
		if (blockEntity instanceof CopperContainerBlockEntity copperContainerBlockEntity) {
			// m_59640_ runs when on the client (f_46443_), when the player's m_7500_ is false, or
			// when the container's m_7983_ is true; only the remaining server-side case builds the
			// item.
			if (world.f_46443_ || !player.m_7500_() || copperContainerBlockEntity.m_7983_()) {
				copperContainerBlockEntity.m_59640_(player);
			} else {
				ItemStack itemStack = new ItemStack(this);
				// Copies the block entity data into the new stack so it can be read back by the
				// tooltip.
				blockEntity.m_187476_(itemStack);

				if (copperContainerBlockEntity.m_8077_()) {
					// A custom name, when present, is copied onto the stack as well.
					itemStack.m_41714_(copperContainerBlockEntity.m_7770_());
				}

				// Spawns at the block centre, e.g. pos (10, 64, -3) gives (10.5, 64.5, -2.5).
				ItemEntity itemEntity = new ItemEntity(
						world,
						blkPos.m_123341_() + 0.5,
						blkPos.m_123342_() + 0.5,
						blkPos.m_123343_() + 0.5,
						itemStack
				);
				itemEntity.m_32060_();
				world.m_7967_(itemEntity);
			}
		}

		// Runs after either branch.
		super.m_5707_(world, blkPos, blockState, player);
	}

	public PushReaction getPistonPushReaction(BlockState blockState) {
		// A piston push destroys the block instead of moving it.
		return PushReaction.DESTROY;
	}

	@Override
	public void m_5871_(ItemStack stack, BlockGetter world, List<Component> tooltip, TooltipFlag flag) {
		super.m_5871_(stack, world, tooltip, flag);

		CompoundTag compoundTag = BlockItem.m_186336_(stack);
		// Without a block entity tag only the base tooltip lines are shown.
		if (compoundTag == null) {
			return;
		}

		// NBT type 8 is a string; a "LootTable" string adds one fixed line.
		if (compoundTag.m_128425_("LootTable", 8)) {
			tooltip.add(Component.m_237113_("???????"));
		}

		if (compoundTag.m_128425_("Items", 9)) {
			// A 27-slot list filled with empty stacks receives the saved items; only slot 0 is
			// then shown.
			NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
			ContainerHelper.m_18980_(compoundTag, items);

			ItemStack theBlock = items.get(0);

			// Adds "[" + slot 0's m_41786_ text + "]" only when slot 0 is not empty.
			if (!theBlock.m_41619_()) {
				MutableComponent itemTooltip = MutableComponent.m_237204_(ComponentContents.f_237124_);
				itemTooltip.m_130946_("[");
				itemTooltip.m_7220_(theBlock.m_41786_().m_6881_());
				itemTooltip.m_130946_("]");
				tooltip.add(itemTooltip);
			}
		}
	}

	@Override
	public void m_6402_(Level world, BlockPos position, BlockState state, LivingEntity placer, ItemStack stack) {
		// Carry a custom item name over to the block entity
		if (stack.m_41788_()) {
			BlockEntity blockEntity = world.m_7702_(position);
			// Nothing happens when the block entity is missing or of another type.
			if (blockEntity instanceof CopperContainerBlockEntity copperContainerBlockEntity) {
				copperContainerBlockEntity.m_58638_(stack.m_41786_());
			}
		}
	}
}
