// Stand-in for Minecraft's DiggerItem: a mining tool that wears by one per block broken.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    public final float attackDamage, attackSpeed;

    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.m_6631_();
        this.attackSpeed = attackSpeed;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        // Wears by one on every block broken, unlike Minecraft, which skips blocks that break
        // instantly and the client side.
        stack.m_41622_(1, entity, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
}
