/*
 * Holds the deferred register for menu types under the "copperworks" namespace, and its single
 * entry for the copper container menu.
 */
package net.zalranix.copperworks.init;

import net.zalranix.copperworks.world.inventory.CopperContainerGUIMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CopperworksModMenus {
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "copperworks");
    /**
     * IForgeMenuType.create lets the client build the menu from the extra buffer data the server
     * sends when it opens the menu.
     */
    public static final RegistryObject<MenuType<CopperContainerGUIMenu>> COPPER_CONTAINER_GUI = REGISTRY.register("copper_container_gui", () -> IForgeMenuType.create(CopperContainerGUIMenu::new));
}
