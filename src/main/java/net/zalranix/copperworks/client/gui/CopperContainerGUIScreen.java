/*
 * Client-side screen for CopperContainerGUIMenu that draws a fixed background texture and one line
 * of text. At construction it copies the menu's world, block position and player into final
 * fields. Each time the label pass runs, the text is taken from CopperContainerLabelProcedure for
 * that stored world and position, so it follows the block's current state while the screen stays
 * open. Key handling intercepts one key code and passes every other key to the superclass.
 */
package net.zalranix.copperworks.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.zalranix.copperworks.procedures.CopperContainerLabelProcedure;
import net.zalranix.copperworks.world.inventory.CopperContainerGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CopperContainerGUIScreen extends AbstractContainerScreen<CopperContainerGUIMenu> {
	private final static HashMap<String, Object> guistate = CopperContainerGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public CopperContainerGUIScreen(CopperContainerGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// World, position and player are read once from the menu and never refreshed, so the label
		// always queries the block this menu was opened for.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two values are passed twice each to m_280163_ in m_7286_, so editing them here
		// changes all four of those arguments together.
		this.f_97726_ = 176;
		this.f_97727_ = 145;
	}

	private static final ResourceLocation texture = new ResourceLocation("copperworks:textures/screens/copper_container_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Shader colour is reset to opaque white and blending is enabled with the default function
		// before drawing, so the texture's alpha is honoured. Blending is disabled straight after,
		// so later drawing is not blended.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true here keeps the key from also reaching the superclass handler.
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The text comes from a fresh procedure call on every pass and is placed at fixed offset
		// 6,7 with a fixed colour value.
		guiGraphics.m_280056_(this.f_96547_, CopperContainerLabelProcedure.execute(world, x, y, z), 6, 7, -12829636, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}
}
