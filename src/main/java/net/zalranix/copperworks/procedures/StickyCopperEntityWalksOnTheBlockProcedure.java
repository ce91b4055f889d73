/*
 * Runs when an entity stands on the sticky copper block and reschedules itself every tick to hold
 * qualifying mobs. Each pass compares the block below the entity with the block of the original
 * state. The loop ends on its own once the mob moves off, m_6084_ turns false, or the block is
 * replaced.
 */
package net.zalranix.copperworks.procedures;

import net.zalranix.copperworks.CopperworksMod;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/* Stop mobs on the block and keep them pinned to its center each tick while they stay on it */
public class StickyCopperEntityWalksOnTheBlockProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
        if (entity == null)
            return;
        // Players are excluded, so only Mob instances enter the loop.
        if (entity instanceof Mob && !(entity instanceof ItemEntity) && !(entity instanceof Player)) {
            // The navigation call and zeroed motion run on every pass, before the block check, so
            // a mob is halted once even if that check then fails.
            if (entity instanceof Mob _mob)
                _mob.m_21573_().m_26573_();
            {
                Vec3 _vec = new Vec3((0), (0), (0));
                entity.m_20256_(_vec);
                entity.f_19864_ = true;
            }
            // Reads the block one below the entity's own position rather than the passed x, y, z,
            // so a mob that has moved loses the hold.
            if (world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_() - 1), entity.m_20189_())).m_60734_() == blockstate.m_60734_()) {
                if (entity.m_6084_()) {
                    {
                        // Only x and z snap to the block center, while y keeps the entity's
                        // floored height. For example, x = 12.3 becomes 12.5.
                        final Vec3 _center = new Vec3(Math.floor(x)+0.5, Math.floor(entity.m_20186_()), Math.floor(z)+0.5);
                        entity.m_6021_(_center.f_82479_, _center.f_82480_, _center.f_82481_);
                    }
                    if (entity instanceof ServerPlayer _serverPlayer)
                        _serverPlayer.f_8906_.m_9774_(Math.floor(x)+0.5, Math.floor(entity.m_20186_()), Math.floor(z)+0.5, entity.m_146908_(), entity.m_146909_());

                    // Reschedules one tick later with the same arguments, so every pass reuses the
                    // original blockstate and coordinates.
                    CopperworksMod.queueServerWork(1, () -> {
                        execute(world, x, y, z, blockstate, entity);
                    });
                }
            }
        }
    }
}
