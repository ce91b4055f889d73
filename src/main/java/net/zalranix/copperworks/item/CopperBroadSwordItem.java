/*
 * Defines a sword item built on an anonymous Tier whose six methods each return a fixed constant,
 * so every instance shares the same values. The SwordItem constructor also receives 3, -2.65f and
 * a fresh default Item.Properties.
 */
package net.zalranix.copperworks.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class CopperBroadSwordItem extends SwordItem {
    public CopperBroadSwordItem() {
        super(new Tier() {
            public int m_6609_() {
                return 250;
            }

            public float m_6624_() {
                return 4f;
            }

            public float m_6631_() {
                return 2f;
            }

            public int m_6604_() {
                return 1;
            }

            public int m_6601_() {
                return 22;
            }

            // Each call builds a new Ingredient from a one-item stack of Items.f_151052_.
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(Items.f_151052_));
            }
        }, 3, -2.65f, new Item.Properties());
    }
}
