/*
 * Handles one use of the radio item and takes one of three paths. If the user is not in the
 * m_6144_ state and the stack's "bcrDimension" tag is non-blank, it runs server commands at the
 * stored relay coordinates in that dimension. Otherwise, if the user is a Fox, it searches for a
 * nearby Monster and broadcasts a random shriek. Otherwise it advances the stored range step and
 * reports the new range. The "rangeMultiplier" tag written by the third path sets the broadcast
 * radius of the fox path. The result is false only when the fox path finds a qualifying entity.
 */
package net.zalranix.copperworks.procedures;

import java.util.Comparator;

import net.zalranix.copperworks.init.CopperworksModItems;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class RadioRightclickedProcedure {
    /**
     * Returns false for a null entity. Only the fox search and the sound read x, y and z.
     */
    public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null) return false;
        double rangeMultiplier = 0;
        String foxShriek = "";
        boolean foundHostile = false;

        // Swing the hand holding the radio
        if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_21206_() : ItemStack.f_41583_).m_41720_() == CopperworksModItems.RADIO.get()) {
            if (entity instanceof LivingEntity livingEntity) livingEntity.m_21011_(InteractionHand.OFF_HAND, true);
        } else {
            if (entity instanceof LivingEntity livingEntity) livingEntity.m_21011_(InteractionHand.MAIN_HAND, true);
        }
        // Runs for every player use before any branch is chosen, passing 8 with the held stack's
        // item.
        if (entity instanceof Player player) player.m_36335_().m_41524_(itemstack.m_41720_(), 8);

        // Trigger the bound relay
        if (!entity.m_6144_() && itemstack.m_41784_().m_128461_("bcrDimension").strip().length() > 0) {
            ResourceLocation _dimension = ResourceLocation.m_135820_(itemstack.m_41784_().m_128461_("bcrDimension").strip());
            // Commands run only server-side, at permission level 4, with the entity as source.
            // bcrX, bcrY and bcrZ are rounded, so a stored 10.6 becomes 11.
            if (_dimension != null && !entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
                // First runs the copperworks:radio/check function as the user, positioned at the
                // rounded relay coordinates in the stored dimension.
                entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), ("execute as @s in " + _dimension.toString() + " positioned " + Math.round(itemstack.m_41784_().m_128459_("bcrX")) + " " + Math.round(itemstack.m_41784_().m_128459_("bcrY")) + " " + Math.round(itemstack.m_41784_().m_128459_("bcrZ")) + " run function copperworks:radio/check"));
            }
            if (_dimension != null && !entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
                // Then sets ForgeData.triggered to 1b. The "if block" guard makes this do nothing
                // unless a copperworks:bound_copper_relay_radio block is at those coordinates.
                entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), (("execute in " + _dimension.toString() + " run execute if block " + Math.round(itemstack.m_41784_().m_128459_("bcrX")) + " " + Math.round(itemstack.m_41784_().m_128459_("bcrY")) + " " + Math.round(itemstack.m_41784_().m_128459_("bcrZ")) + " copperworks:bound_copper_relay_radio run data modify block " + Math.round(itemstack.m_41784_().m_128459_("bcrX")) + " " + Math.round(itemstack.m_41784_().m_128459_("bcrY")) + " " + Math.round(itemstack.m_41784_().m_128459_("bcrZ")) + " ForgeData.triggered set value 1b")));
            }

            // Radio fox
        } else if (entity instanceof Fox) {
            // Searches the use point's box grown by m_82400_(8), sorted ascending by m_20238_ to
            // the use point. The first qualifying entity in that order ends the search.
            for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).m_82400_(8), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(x, y, z)))).toList()) {
                // Skips tame animals for which m_21824_ is true, and anything that is not a
                // Monster.
                if (entityiterator instanceof TamableAnimal _entToTame && _entToTame.m_21824_() || !(entityiterator instanceof Monster)) continue;

                // Each roll is fresh, so the odds chain. The first text has a 1 in 8 chance and
                // the second 7/8 × 1/4 = 7/32. The third gets 7/8 × 3/4 × 1/2 = 21/64, and the
                // last takes the remaining 21/64.
                if (Mth.m_216271_(RandomSource.m_216327_(), 1, 8) == 8) {
                    foxShriek = "Screeeek!";
                } else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 4) == 4) {
                    foxShriek = "Aaarrgghh!";
                } else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 2) {
                    foxShriek = "Skreeee!";
                } else {
                    foxShriek = "Eeeeeek!";
                }

                if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
                    // The radius uses the stored step without the range path's +1, as 2^(step +
                    // 4). A stored 2 targets players within 64 blocks.
                    entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "execute as @s at @s run radio-fox @a[distance=.." + Math.pow(2, itemstack.m_41784_().m_128459_("rangeMultiplier") + 4) + "] " + foxShriek);
                }
                foundHostile = true;
                break;
            }
        } else {
            // Adds one to the step and wraps anything past 5 back to 0, so the stored value cycles
            // through 0 to 5. A missing tag reads as 0 and becomes 1.
            rangeMultiplier = itemstack.m_41784_().m_128459_("rangeMultiplier") + 1;

            if (rangeMultiplier > 5) rangeMultiplier = 0;

            itemstack.m_41784_().m_128347_("rangeMultiplier", rangeMultiplier);

            if (world.m_5776_() && world instanceof Level _level) {
                if (!_level.m_5776_()) {
                    // Pitch is the m_216263_ value over 0 to 0.3 plus 0.6. It is formatted to one
                    // decimal in the root locale and parsed back, which rounds it to a tenth
                    // between 0.6 and 0.9. A parse failure yields 0.
                    _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("copperworks:radio")), SoundSource.PLAYERS, (float) 0.6, (float) new Object() {
                        double convert(String s) {
                            try {
                                return Double.parseDouble(s.trim());
                            } catch (Exception e) {
                            }
                            return 0;
                        }
                    }.convert(new java.text.DecimalFormat("#.#", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ROOT)).format(Mth.m_216263_(RandomSource.m_216327_(), 0, 0.3) + 0.6)));
                } else {
                    _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("copperworks:radio")), SoundSource.PLAYERS, (float) 0.6, (float) new Object() {
                        double convert(String s) {
                            try {
                                return Double.parseDouble(s.trim());
                            } catch (Exception e) {
                            }
                            return 0;
                        }
                    }.convert(new java.text.DecimalFormat("#.#", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ROOT)).format(Mth.m_216263_(RandomSource.m_216327_(), 0, 0.3) + 0.6)), false);
                }
            }
            if (entity instanceof Player player && !player.m_9236_().m_5776_())
                player.m_5661_(Component.m_237113_(("Range set to " + new java.text.DecimalFormat("##").format(Math.pow(2, rangeMultiplier + 4)) + " blocks")), true);
        }
        return !foundHostile;
    }
}
