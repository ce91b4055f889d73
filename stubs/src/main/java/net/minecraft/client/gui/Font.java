// Stand-in for net.minecraft.client.gui.Font of the host (Minecraft), not the real code.
package net.minecraft.client.gui;

public class Font {
    // Most glyphs of the default font are 5 pixels wide plus 1 pixel of spacing.
    public int m_92895_(String text) {
        return text == null ? 0 : text.length() * 6;
    }
}
