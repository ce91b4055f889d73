// Stand-in for net.minecraft.client.gui.screens.Screen of the host (Minecraft), not the real code.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int width, height;
    protected final Component title;

    protected Screen(Component title) {
        this.title = title;
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.font;
        this.width = width;
        this.height = height;
        m_7856_();
    }

    protected void m_7856_() {
    }

    // The stand-in's screens have no widgets of their own to draw.
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
    }

    /**
     * Draws nothing; the game's version dims the screen, or draws a dirt backdrop when no level is
     * loaded.
     */
    public void m_280273_(GuiGraphics graphics) {
    }

    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key == 256) {
            m_7379_();
            return true;
        }
        return false;
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }
}
