// Stand-in for net.minecraft.client.gui.screens.inventory.AbstractContainerScreen of the host (Minecraft), not the real code.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;
    protected final T f_97732_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        f_97735_ = (width - f_97726_) / 2;
        f_97736_ = (height - f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        m_7286_(graphics, partialTicks, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        // The game's screen also draws the slots, their highlight and the carried item in this
        // frame; only labels are drawn here.
        graphics.translate(f_97735_, f_97736_);
        m_280003_(graphics, mouseX, mouseY);
        graphics.translate(-f_97735_, -f_97736_);
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // The game's version also draws the player inventory label.
        graphics.m_280056_(f_96547_, title.getString(), 8, 6, 4210752, false);
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    protected void m_181908_() {
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (super.m_7933_(key, scanCode, modifiers)) return true;
        // The inventory key (E by default) closes a container screen too.
        if (key == 69) {
            m_7379_();
            return true;
        }
        return false;
    }

    @Override
    public void m_7379_() {
        if (f_96541_.f_91074_ != null) f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }
}
