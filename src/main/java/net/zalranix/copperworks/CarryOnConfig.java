/*
 * At common setup, sends the Carry On mod one blacklistBlock message per listed block ID of this
 * mod, but only when that mod is loaded; otherwise nothing is sent or logged.
 */
package net.zalranix.copperworks;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CarryOnConfig {

    @SubscribeEvent
    public static void init(final FMLCommonSetupEvent event) {
        new CarryOnConfig();
        carryOnModSupport();
    }

    private static void carryOnModSupport() {
        if (!ModList.get().isLoaded("carryon")) return;
        Logger LOGGER = LogManager.getLogger(CopperworksMod.class);
        LOGGER.info("copperworks: Carry On was detected, sending blocklist.");
        String[] exclusions = new String[]{"copperworks:copper_battery", "copperworks:copper_relay", "copperworks:charged_copper_relay", "copperworks:bound_copper_relay", "copperworks:bound_copper_relay_radio", "copperworks:copper_clock", "copperworks:copper_sensor", "copperworks:copper_sensor_powered"};
        for (String s : exclusions) {
            // The supplier runs when the receiving mod reads its messages, not here, so each debug
            // line appears at that point; every message carries one ID, eight messages in all.
            InterModComms.sendTo("carryon", "blacklistBlock", () -> {
                LOGGER.debug("carryon->blacklistBlock->" + s);
                return s;
            });
        }
    }
}
