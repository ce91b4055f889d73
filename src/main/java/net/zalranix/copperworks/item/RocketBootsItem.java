/*
 * Defines armor items backed by one anonymous ArmorMaterial with fixed values, with Boots as the
 * only concrete subclass shown. Boots return a fixed texture path and pass each armor tick to a
 * procedure that receives the world, the wearer and the stack. The tooltip reads the stack's
 * "energy" and "fuel" numbers and draws each as a ten-cell bar, placed ahead of the inherited
 * tooltip lines.
 */
package net.zalranix.copperworks.item;

import java.util.List;

import net.zalranix.copperworks.procedures.RocketBootsBootsTickEventProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class RocketBootsItem extends ArmorItem {
	public RocketBootsItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// The index comes from the type's equipment slot through m_20749_, and the table
				// entry is multiplied by 33; for example, index 0 gives 13 * 33 = 429.
				return new int[]{13, 15, 16, 11}[type.m_266308_().m_20749_()] * 33;
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				// Only index 0 yields a nonzero value; indices 1 to 3 return 0.
				return new int[]{3, 0, 0, 0}[type.m_266308_().m_20749_()];
			}

			@Override
			public int m_6646_() {
				return 25;
			}

			@Override
			public SoundEvent m_7344_() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_netherite"));
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.m_43927_(new ItemStack(Items.f_151052_));
			}

			@Override
			public String m_6082_() {
				return "rocket_boots";
			}

			@Override
			public float m_6651_() {
				return 3f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, type, properties);
	}

	public static class Boots extends RocketBootsItem {
		public Boots() {
			// Boots passes BOOTS, so the material lookups above are made with that type.
			super(ArmorItem.Type.BOOTS, new Properties().m_41486_());
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "copperworks:textures/models/armor/rocket_boots__layer_1.png";
		}

		@Override
		public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
			RocketBootsBootsTickEventProcedure.execute(world, entity, itemstack);
		}
	}

	@Override
	public void m_7373_(ItemStack stack, Level level, List<Component> components, TooltipFlag flag) {
		// The stored doubles are cast to int, so any fraction is dropped before the bars are
		// drawn; for example, 37.9 becomes 37.
		int energy = (int) stack.m_41784_().m_128459_("energy");
		int fuel = (int) stack.m_41784_().m_128459_("fuel");

		String energyBars = generateBars(energy);
		String fuelBars = generateBars(fuel);

		components.add(Component.m_237113_("Energy: " + energyBars).m_130940_(ChatFormatting.DARK_RED));
		components.add(Component.m_237113_("Fuel: " + fuelBars).m_130940_(ChatFormatting.DARK_PURPLE));

		// The custom lines are added before super runs, so they appear above any lines the parent
		// adds.
		super.m_7373_(stack, level, components, flag);
	}

	private static String generateBars(int value) {
		int TOTAL_BLOCKS = 10;

		// Rounding up means any value from 1 to 10 lights one cell; for example, 25 gives
		// ceil(2.5) = 3 full cells and 7 empty ones. The bar has ten cells, so values from 0 to
		// 100 fill between 0 and 10 of them.
		int fullBlocks = (int) Math.ceil(value / (double) TOTAL_BLOCKS);
		int emptyBlocks = TOTAL_BLOCKS - fullBlocks;

		String emptyChar = "\u25af";
		String fullChar = "\u25ae";

		// Empty cells are written first, so the bar fills from the right-hand end.
		return emptyChar.repeat(emptyBlocks) + fullChar.repeat(fullBlocks);
	}
}
