/*
 * Cancels a LivingHurtEvent when all of these hold: the entity is in the m_6144_ state, the damage
 * is of type DamageTypes.f_268576_, and the feet slot holds rocket boots whose "fuel" and "energy"
 * tags are both above zero. The public two-argument overload passes no event, so through it the
 * checks run but nothing is cancelled.
 */
package net.zalranix.copperworks.procedures;

import javax.annotation.Nullable;

import net.zalranix.copperworks.init.CopperworksModItems;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RocketBootsDamagePreventionProcedure {

    @SubscribeEvent
    public static void onEntityAttacked(LivingHurtEvent event) {
        // A null event or entity skips the checks entirely.
        if (event != null && event.getEntity() != null) execute(event, event.getSource(), event.getEntity());
    }

    public static boolean execute(DamageSource damagesource, Entity entity) {
        return execute(null, damagesource, entity);
    }

    private static boolean execute(@Nullable Event event, DamageSource damagesource, Entity entity) {
        if (damagesource == null || entity == null)
            return false;

        // Each failed condition returns true early and leaves the damage untouched. Only null
        // inputs return false.
        if (!entity.m_6144_()) return true;
        if (!(damagesource.m_276093_(DamageTypes.f_268576_))) return true;
        if (!((entity instanceof LivingEntity _slots ? _slots.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == CopperworksModItems.ROCKET_BOOTS.get()))
            return true;
        // A missing tag reads as 0, so boots that were never filled count as empty.
        if ((entity instanceof LivingEntity _slots ? _slots.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128459_("fuel") <= 0)
            return true;
        if ((entity instanceof LivingEntity _slots ? _slots.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128459_("energy") <= 0)
            return true;
        // Cancelling drops the whole hurt event, not just part of its amount.
        if (event != null && event.isCancelable()) {
            event.setCanceled(true);
        }

        return true;
    }
}
