// Stand-in for net.minecraft.client.Minecraft of the host (Minecraft), not the real code.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Font font = new Font();
    // GUI-scaled window size (854x480 at scale 2).
    public int guiWidth = 427, guiHeight = 240;

    public static Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public void m_91152_(Screen screen) {
        // A null screen only clears here; Minecraft may open a title screen instead.
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, guiWidth, guiHeight);
    }
}
