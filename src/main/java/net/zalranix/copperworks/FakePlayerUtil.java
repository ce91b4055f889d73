package net.zalranix.copperworks;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Utility class for retrieving fake players.
 */
@Mod.EventBusSubscriber
public class FakePlayerUtil {
    /**
     * Keyed by the world object. An entry is removed when its world unloads, so a cached player
     * is reused while its world stays loaded.
     */
    private static HashMap<Level, CWFakePlayer> worldFakePlayer = new HashMap<>();

    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload event) {
        worldFakePlayer.remove(event.getLevel());
    }

    /**
     * Returns the FakePlayer associated with the given world.
     * If the world has no FakePlayer yet, a new one will be created for server worlds; otherwise null is returned.
     */
    public static CWFakePlayer getFakePlayer(Level world) {
        if (worldFakePlayer.containsKey(world))
            return worldFakePlayer.get(world);
        else {
            // Non-server worlds get null and nothing is cached, so callers must handle a null
            // player.
            if (world instanceof ServerLevel) {
                CWFakePlayer fakePlayer = new CWFakePlayer((ServerLevel) world);
                worldFakePlayer.put(world, fakePlayer);
                return fakePlayer;
            }
        }
        return null;
    }

    /**
     * The cached player is shared per world and reoriented on every call, so the most recent
     * caller's position and facing apply.
     */
    public static CWFakePlayer getFakePlayer(Level world, BlockPos pos, Direction direction) {
        CWFakePlayer player = getFakePlayer(world);
        if (player != null)
            setFakePlayerOrientation(player, pos, direction);
        return player;
    }

    private static void setFakePlayerOrientation(FakePlayer player, BlockPos pos, Direction direction) {
        float yaw = 0, pitch = 0;
        // UP and DOWN set pitch to -90 and 90 with yaw 0; horizontal faces keep pitch 0 and only
        // change yaw.
        switch (direction) {
            case UP:
                yaw = 0;
                pitch = -90;
                break;
            case DOWN:
                yaw = 0;
                pitch = 90;
                break;
            case NORTH:
                yaw = 180;
                break;
            case SOUTH:
                yaw = 0;
                break;
            case WEST:
                yaw = 90;
                break;
            case EAST:
                yaw = -90;
                break;
        }
        // Uses the block's integer coordinates, not its centre, together with the computed yaw and
        // pitch.
        player.m_7678_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), yaw, pitch);
    }

    /**
     * Keeps the player's current block position and changes only its facing.
     */
    public static void setFakePlayerOrientation(FakePlayer player, Direction direction) {
        BlockPos pos = player.m_20183_();
        setFakePlayerOrientation(player, pos, direction);
    }
}
