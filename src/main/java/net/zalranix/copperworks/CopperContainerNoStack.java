/*
 * During common setup, queues a task that uses reflection to write 1 into Item's f_41370_ field on
 * the registered copper container, which the log text calls its stack size; an access failure is
 * only logged, not rethrown.
 */
package net.zalranix.copperworks;

import java.lang.reflect.Field;

import net.zalranix.copperworks.init.CopperworksModItems;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CopperContainerNoStack {

    @SubscribeEvent
    public static void init(final FMLCommonSetupEvent event) {
        // enqueueWork runs the task on the main thread after the parallel setup phase, so the
        // registered item is read and written there rather than on a setup worker.
        event.enqueueWork(new Runnable() {
            @Override
            public void run() {
                try {
                    Field stackSizeField = ObfuscationReflectionHelper.findField(Item.class, "f_41370_");
                    stackSizeField.setInt(CopperworksModItems.COPPER_CONTAINER.get(), 1);
                } catch (IllegalAccessException e) {
                    Logger LOGGER = LogManager.getLogger(CopperworksMod.class);
                    LOGGER.info("Could not set stack size of Copper Container to 1");
                }
            }
        });
    }
}
