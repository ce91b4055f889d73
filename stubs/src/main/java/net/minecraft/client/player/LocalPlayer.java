// Stand-in for net.minecraft.client.player.LocalPlayer of the host (Minecraft), not the real code.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level, GameProfile profile) {
        super(level, profile);
    }

    // Closing on the client also takes the screen away.
    @Override
    public void m_6915_() {
        super.m_6915_();
        Minecraft.m_91087_().m_91152_(null);
    }
}
