/*
 * On client setup, registers a has_fuel item property on the rocket boots that reads 1 when the
 * stack's fuel value is above zero and 0 otherwise, which item models can select on.
 */
package net.zalranix.copperworks;

import net.zalranix.copperworks.init.CopperworksModItems;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RocketBootsProperty {
    @SubscribeEvent
    public static void init(final FMLCommonSetupEvent event) {
        new RocketBootsProperty();
    }

    @SubscribeEvent
    public static void clientLoad(final FMLClientSetupEvent event) {
        CopperworksMod.LOGGER.info("Adding copperworks:has_fuel item property");
        ItemProperties.register(CopperworksModItems.ROCKET_BOOTS.get(), new ResourceLocation("copperworks", "has_fuel"), (stack, level, living, id) -> {
            // Any positive fuel, even 0.1, reads as 1; zero or a negative value reads as 0.
            return stack.m_41784_().m_128459_("fuel") > 0 ? 1 : 0;
        });
        CopperworksMod.LOGGER.info("Added copperworks:has_fuel item property");
    }
}
