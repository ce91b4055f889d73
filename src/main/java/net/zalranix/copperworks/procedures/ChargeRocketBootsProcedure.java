/*
 * Adds fuel to the rocket boots of the nearest player standing by a block. Entities in a box
 * around the block are sorted by distance, and the first player who wears rocket boots holding
 * less than 100 fuel receives 2 more, clamped to 100. The new value is written back into the stack
 * and the inventory. A sound then plays at the block with a pitch derived from the new fuel, and
 * the loop stops, so each call charges at most one player.
 */
package net.zalranix.copperworks.procedures;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.zalranix.copperworks.init.CopperworksModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class ChargeRocketBootsProcedure {
    public static void execute(LevelAccessor world, double blockX, double blockY, double blockZ) {
        ItemStack boots = ItemStack.f_41583_;
        double newFuel = 0;
        double soundPitch = 0;
        double chargeRate = 0;

        // fuel added per call; fuel is capped at 100
        chargeRate = 2.0;

        // x and z are moved to the block's middle while y stays at its lower face; both the search
        // box and the distance sort below are measured from this point.
        Vec3 center = new Vec3(blockX + 0.5, blockY, blockZ + 0.5);
        List<Entity> foundEntities = world
                .m_6443_(Entity.class, new AABB(center, center).m_82400_(0.5), e -> true)
                .stream().sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center))).toList();

        // Because the list is sorted by distance, the nearest qualifying player is tried first,
        // and the break below leaves every other player uncharged.
        for (Entity entityProcedural : foundEntities) {
            if (entityProcedural instanceof Player) {
                boots = entityProcedural instanceof LivingEntity _entGetArmor
                        ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_;
                if ((boots.m_41720_() == CopperworksModItems.ROCKET_BOOTS.get())
                        && (boots.m_41784_().m_128459_("fuel") < 100)) {
                    // The clamp keeps fuel within 0 to 100; for example, 99 + 2 = 101 becomes 100,
                    // and 40 + 2 gives 42.
                    newFuel = Math.min(Math.max((boots.m_41784_().m_128459_("fuel") + chargeRate), 0), 100);
                    boots.m_41784_().m_128347_("fuel", newFuel);

                    if (entityProcedural instanceof Player _player) {
                        // Index 0 of f_35975_ receives the same stack, and m_6596_ is called right
                        // afterwards.
                        _player.m_150109_().f_35975_.set(0, boots);
                        _player.m_150109_().m_6596_();
                    } else if (entityProcedural instanceof LivingEntity _living)
                        _living.m_8061_(EquipmentSlot.FEET, boots);

                    // pitch falls toward 1.0 as the boots fill up
                    soundPitch = new Object() {
                        double convert(String s) {
                            // If parsing fails for any reason, the method falls back to a pitch of
                            // 0.
                            try {
                                return Double.parseDouble(s.trim());
                            } catch (Exception e) {
                            }
                            return 0;
                        }
                    }.convert(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(100 / newFuel + 1.0));

                    if (world instanceof Level _level) {
                        // The branch is chosen by m_5776_; the non-client branch passes null as
                        // the player argument, and the client branch calls m_7785_ with false.
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, BlockPos.m_274561_(blockX, blockY, blockZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.teleport")),
                                    SoundSource.BLOCKS, 2F, (float) soundPitch);
                        } else {
                            _level.m_7785_(blockX, blockY, blockZ, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.teleport")),
                                    SoundSource.BLOCKS, 2F, (float) soundPitch, false);
                        }
                    }

                    // Stops after the first player is charged, so a single call adds fuel to one
                    // pair of boots at most.
                    break;
                }
            }
        }
    }
}
