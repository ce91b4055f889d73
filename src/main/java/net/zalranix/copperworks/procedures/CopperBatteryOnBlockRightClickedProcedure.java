/*
 * Recharges rocket boots held by an entity that right-clicks this block, by setting the stack's
 * energy tag to 100.
 */
package net.zalranix.copperworks.procedures;

import net.zalranix.copperworks.init.CopperworksModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class CopperBatteryOnBlockRightClickedProcedure {
   /**
    * Returns PASS for no entity, for any held item other than rocket boots, or for boots already
    * at 100 or more energy, so full boots are left for other handling. For example, energy 37 is
    * set to 100 and returns SUCCESS, while energy 100 returns PASS.
    */
   public static InteractionResult execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity == null) {
         return InteractionResult.PASS;
      } else {
         if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() != CopperworksModItems.ROCKET_BOOTS.get()) {
            return InteractionResult.PASS;
         } else if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("energy") >= 100.0) {
            return InteractionResult.PASS;
         } else {
            // Fully recharge the held rocket boots
            (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("energy", 100.0);
            // Only a LivingEntity gets m_21011_ called for the main hand. Any entity reaching this
            // line is one already, because a non-living entity holds the empty stack and is turned
            // away at the item check.
            if (entity instanceof LivingEntity _entity) {
               _entity.m_21011_(InteractionHand.MAIN_HAND, true);
            }

            // The charge sound plays only when world.m_5776_() is true, the reverse of the test
            // used around the relay sounds.
            if (world.m_5776_() && world instanceof Level _level) {
               if (!_level.m_5776_()) {
                  _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("copperworks:charge")), SoundSource.BLOCKS, 1.0F, 1.0F);
               } else {
                  _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("copperworks:charge")), SoundSource.BLOCKS, 1.0F, 1.0F, false);
               }
            }

            return InteractionResult.SUCCESS;
         }
      }
   }
}
