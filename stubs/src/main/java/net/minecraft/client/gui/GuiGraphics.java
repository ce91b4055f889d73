// Stand-in for net.minecraft.client.gui.GuiGraphics of the host (Minecraft), not the real code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

// Records what would be drawn, in screen coordinates, for tests to read.
public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int width, int height) {}
    public record Text(String text, int x, int y, int colour) {}

    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> strings = new ArrayList<>();
    private int dx, dy;

    public void translate(int x, int y) {
        dx += x;
        dy += y;
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        blits.add(new Blit(texture, x + dx, y + dy, width, height));
    }

    public int m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) {
        strings.add(new Text(text, x + dx, y + dy, colour));
        return x + font.m_92895_(text);
    }
}
