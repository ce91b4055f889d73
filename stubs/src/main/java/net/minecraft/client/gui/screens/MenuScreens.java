// Stand-in for net.minecraft.client.gui.screens.MenuScreens of the host (Minecraft), not the real code.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        // A second registration replaces the first here; Minecraft throws instead.
        SCREENS.put(type, factory);
    }

    // Builds the screen registered for the menu's type, as the client does on an open request; null if none.
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> Screen create(MenuType<T> type, T menu, Inventory inv, Component title) {
        ScreenConstructor<T, ?> factory = (ScreenConstructor<T, ?>) SCREENS.get(type);
        return factory == null ? null : factory.create(menu, inv, title);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inv, Component title);
    }
}
