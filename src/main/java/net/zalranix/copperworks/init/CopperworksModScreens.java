/*
 * On client setup, binds the copper container menu type to the screen class that draws it, so
 * opening that menu on the client shows this screen.
 */
package net.zalranix.copperworks.init;

import net.zalranix.copperworks.client.gui.CopperContainerGUIScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CopperworksModScreens {
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
        // enqueueWork defers the binding to the main thread, because setup events are dispatched
        // in parallel.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(CopperworksModMenus.COPPER_CONTAINER_GUI.get(), CopperContainerGUIScreen::new);
        });
    }
}
