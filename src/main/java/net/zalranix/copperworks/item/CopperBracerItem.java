/*
 * Builds armour items whose material is an anonymous ArmorMaterial created anew in each
 * constructor call, so each instance carries its own material object. The material's per-slot
 * arrays are indexed by the slot index taken from the armour type. Chestplate is the only subclass
 * defined here and passes the chest type with default properties.
 */
package net.zalranix.copperworks.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class CopperBracerItem extends ArmorItem {
	public CopperBracerItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// Indexed by the slot's index (feet, legs, chest, head): the chestplate gets 16 * 15
				// = 240 durability.
				return new int[]{13, 15, 16, 11}[type.m_266308_().m_20749_()] * 15;
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				// Only index 2, the chest slot, gets defence 4.
				return new int[]{0, 0, 4, 0}[type.m_266308_().m_20749_()];
			}

			@Override
			public int m_6646_() {
				// The same value is returned for every slot and every call.
				return 9;
			}

			@Override
			public SoundEvent m_7344_() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_iron"));
			}

			@Override
			public Ingredient m_6230_() {
				// Matches only the single vanilla item in the stack built here, whatever its count
				// or tag.
				return Ingredient.m_43927_(new ItemStack(Items.f_151052_));
			}

			@Override
			public String m_6082_() {
				return "copper_bracer";
			}

			@Override
			public float m_6651_() {
				// Both float hooks return 0, so the material adds nothing beyond its integer
				// values.
				return 0f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, type, properties);
	}

	public static class Chestplate extends CopperBracerItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}
}
