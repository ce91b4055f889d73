/*
 * Runs each tick for worn rocket boots on the server, driving thrust from values kept in NBT. The
 * entity's persistent "rocketBootsThrust" value rises in steps of 0.1 within 0.1 to 0.915 and
 * scales a boost along the _forward vector. Meanwhile the stack's "fuel" and "energy" tags count
 * down on fixed tick intervals. Thrust resets to its floor in the m_6144_ state, or under m_21255_
 * at or above height 320, where a smaller puff trail shows instead. Once the entity is non-null,
 * every exit returns true.
 */
package net.zalranix.copperworks.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class RocketBootsBootsTickEventProcedure {
	public static boolean execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return false;
		boolean showParticles = false;
		double speed = 0;
        double secondsToIncreaseThrust = 0;
        double maxSpeed = 0;
		double fuelRate = 0;
        double energyRate = 0;
        double damageRate = 0;
        double maxY = 0;
		if (world.m_5776_())
			return true;
                // maxY is fixed at 320 and is the only height limit checked.
                maxY = 320;

        // Out of energy or fuel
        if (itemstack.m_41784_().m_128459_("energy") <= 0) return true;
        if (itemstack.m_41784_().m_128459_("fuel") <= 0) return true;

        // Sneaking or gliding above the height limit: cut thrust
		if (entity.m_6144_() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21255_() : false) && entity.m_20186_() >= maxY) {
            // Resetting to the 0.1 floor means thrust rebuilds from the bottom once this condition
            // clears.
            entity.getPersistentData().m_128347_("rocketBootsThrust",0.1);
            if (entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_21255_() : false) {
                entity.f_19789_ = 0;

                // Trail Particles
                if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
                    // The two particle commands differ only in their ±0.1 sideways offset, giving
                    // twin trails one block behind along the rotation.
                    entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
                                    entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "execute as @s at @s positioned as @s rotated as @s run particle minecraft:poof ^0.1 ^ ^-1 0 0 0 0.001 2");
                }

                if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
                    entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
                                    entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "execute as @s at @s positioned as @s rotated as @s run particle minecraft:poof ^-0.1 ^ ^-1 0 0 0 0.001 2");
                }
            }
        }
        // Use Item
        else {
            // Each rate is in seconds and becomes a tick interval as round(rate × 20). That gives
            // fuel every 20 ticks, energy every 40, a damage roll every 40, and a thrust step
            // every round(4.4) = 4 ticks.
            fuelRate = 1; // Seconds to consume fuel
            energyRate = 2; // Seconds to consume power
            damageRate = 2; // Seconds chance to damage boots
            secondsToIncreaseThrust = 0.22; // Seconds between thrust increases
            maxSpeed = 0.915; // Max speed
            // Clamps stored thrust to [0.1, maxSpeed]. A missing tag reads as 0 and is lifted to
            // 0.1.
            speed = Math.min(Math.max((entity.getPersistentData().m_128459_("rocketBootsThrust")), 0.1), maxSpeed);
            if(entity instanceof Player _plr){
                if (_plr.m_21255_()) {
                    {
                        Vec3 _forward = _plr.m_20154_().m_82490_(speed);
                        Vec3 _currentMotion = _plr.m_20184_();
                        // With the next step, new motion works out to half the current motion plus
                        // 0.85 × _forward. For example, from rest with speed 0.5 and a view vector
                        // of (0, 0, 1), motion becomes (0, 0, 0.425).
                        Vec3 _forceVec = new Vec3(
                                (_forward.m_7096_() * 1.5 - _currentMotion.m_7096_()) ,
                                (_forward.m_7098_() * 1.5 - _currentMotion.m_7098_()) ,
                                (_forward.m_7094_() * 1.5 - _currentMotion.m_7094_()));
                        Vec3 _finalVec = _currentMotion.m_82520_(_forceVec.f_82479_ * 0.5 + _forward.m_7096_() * 0.1, _forceVec.f_82480_ * 0.5 + _forward.m_7098_() * 0.1, _forceVec.f_82481_ * 0.5 + _forward.m_7094_() * 0.1);
                        double oldLengthSq = _currentMotion.f_82479_ * _currentMotion.f_82479_ + _currentMotion.f_82480_ * _currentMotion.f_82480_ + _currentMotion.f_82481_ * _currentMotion.f_82481_;
                        double newLengthSq = _finalVec.f_82479_ * _finalVec.f_82479_ + _finalVec.f_82480_ * _finalVec.f_82480_ + _finalVec.f_82481_ * _finalVec.f_82481_;
                        // diff becomes the relative change in squared speed: |old − new| divided
                        // by the larger of the two.
                        double diff = oldLengthSq - newLengthSq;
                        diff = Math.abs(diff);
                        oldLengthSq = Math.max(oldLengthSq, newLengthSq);
                        diff /= oldLengthSq;
                        // After the max above, this holds exactly when the new motion is at least
                        // as fast as the old, so the boost applies only when it does not slow the
                        // player.
                        if (oldLengthSq <= newLengthSq) {
                            _plr.m_20256_(_finalVec);
                            if (entity instanceof Player _player) {
                                _player.f_19864_ = true;
                            }
                            showParticles = true;
                        } else if (entity.getPersistentData().m_128459_("rocketBootsThrust") > maxSpeed * 0.85) {
                            entity.getPersistentData().m_128347_("rocketBootsThrust", Math.min(Math.max(maxSpeed * (1.25 - diff), 0.1), maxSpeed));
                            return true;
                        }
                    }
                } else {
                    // A player not in the m_21255_ state resets thrust and returns before any
                    // drain, so a player's fuel and energy fall only while that state holds.
                    // Non-players skip this block and continue below.
                    if (entity.getPersistentData().m_128459_("rocketBootsThrust") != 0.1) {
                        entity.getPersistentData().m_128347_("rocketBootsThrust", 0.1);
                        return true;
                    }
                    return true;
                }
            }
            // Steps follow the server tick counter, so all wearers step on the same ticks. From
            // 0.1 it takes 9 steps, or 36 ticks, to reach 0.915.
            if (entity.m_20194_().m_129921_() % Math.round(secondsToIncreaseThrust * 20) == 0) {
                entity.getPersistentData().m_128347_("rocketBootsThrust", Math.min(Math.max(entity.getPersistentData().m_128459_("rocketBootsThrust") + 0.1, 0.1), maxSpeed));
            }
            if (entity.m_20194_().m_129921_() % Math.round(fuelRate * 20) == 0) {
                // The decrement has no floor. The <= 0 checks above stop use once a value reaches
                // zero.
                itemstack.m_41784_().m_128347_("fuel", (itemstack.m_41784_().m_128459_("fuel") - 1));
            }
            if (entity.m_20194_().m_129921_() % Math.round(energyRate * 20) == 0) {
                itemstack.m_41784_().m_128347_("energy", (itemstack.m_41784_().m_128459_("energy") - 1));
            }
            if (entity.m_20194_().m_129921_() % Math.round(damageRate * 20) == 0) {
                // The roll over 0 to 1 passes on roughly half of the 40-tick checks.
                if (Mth.m_216271_(RandomSource.m_216327_(), 0, 1) == 1) {
                    // When m_220157_ returns true for one point, the stack loses one item through
                    // m_41774_, and m_41721_(0) is applied.
                    if (itemstack.m_220157_(1, RandomSource.m_216327_(), null)) {
                        itemstack.m_41774_(1);
                        itemstack.m_41721_(0);
                    }
                }
            }

            // Trail Particles
            if (showParticles) {
                if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
                    entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
                            entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "execute as @s at @s positioned as @s rotated as @s run particle minecraft:dragon_breath ^0.1 ^ ^-1 0 0 0 0.008 12");
                }

                if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
                    entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
                            entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "execute as @s at @s positioned as @s rotated as @s run particle minecraft:dragon_breath ^-0.1 ^ ^-1 0 0 0 0.008 12");
                }
            }
        }
        return true;
	}
}
