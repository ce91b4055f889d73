/*
 * Defines a pickaxe item on a fixed anonymous Tier and hooks two events. When a block is mined,
 * the base class handles it first and a procedure then runs with the world and the mining entity.
 * On a swing, a procedure that takes no arguments runs. Both overrides return the parent's result
 * unchanged, so the procedures add side effects without altering the outcome the game sees.
 */
package net.zalranix.copperworks.item;

import net.zalranix.copperworks.procedures.CopperDrillBlockDestroyedWithToolProcedure;
import net.zalranix.copperworks.procedures.CopperDrillEntitySwingsItemProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CopperDrillItem extends PickaxeItem {
    public CopperDrillItem() {
        super(new Tier() {
            public int m_6609_() {
                return 1640;
            }

            public float m_6624_() {
                return 12f;
            }

            public float m_6631_() {
                return 2f;
            }

            public int m_6604_() {
                return 3;
            }

            public int m_6601_() {
                return 1;
            }

            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(Items.f_151052_));
            }
        }, 1, -3f, new Item.Properties());
    }

    @Override
    public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
        // Super runs first so the base behaviour happens before the procedure, and its boolean is
        // held to return after the procedure finishes.
        boolean retval = super.m_6813_(itemstack, world, blockstate, pos, entity);
        CopperDrillBlockDestroyedWithToolProcedure.execute(world, entity);
        return retval;
    }

    @Override
    public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity) {
        boolean retval = super.onEntitySwing(itemstack, entity);
        // The procedure receives no stack, entity or world, so it has no way to tell which swing
        // or which player triggered it.
        CopperDrillEntitySwingsItemProcedure.execute();
        return retval;
    }
}
