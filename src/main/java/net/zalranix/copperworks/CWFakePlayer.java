/*
 * A server-only fake player with one fixed UUID and profile name, handed to the superclass on
 * construction; its two tick-scaled angle getters ignore the tick fraction and return the stored
 * value directly.
 */
package net.zalranix.copperworks;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.util.FakePlayer;

public class CWFakePlayer extends FakePlayer {
    private static final UUID uuid = UUID.fromString("0c53d9ce-7f86-4a3b-958d-a5b0db977986");
    private static GameProfile PROFILE = new GameProfile(uuid, "[IF]");

    public CWFakePlayer(ServerLevel worldIn) {
        super(worldIn, PROFILE);
    }

    @Override
    public float m_5686_(float tickScale) {
        return this.m_146909_();

    }

    @Override
    public float m_5675_(float tickScale) {
        return this.m_146908_();
    }
}
