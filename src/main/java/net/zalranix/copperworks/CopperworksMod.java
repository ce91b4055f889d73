/*
 * Mod entry point that wires every deferred registry to the mod event bus and lets any code delay
 * a Runnable by a number of server ticks. The constructor registers six registries and subscribes
 * this instance to the Forge event bus, which is what makes tick receive server ticks.
 * queueServerWork appends an action and its delay to the shared static workQueue. At the end phase
 * of each server tick, tick counts every entry down by one and runs those that reach zero, after
 * swapping in a fresh queue.
 */
package net.zalranix.copperworks;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import net.zalranix.copperworks.init.CopperworksModBlockEntities;
import net.zalranix.copperworks.init.CopperworksModBlocks;
import net.zalranix.copperworks.init.CopperworksModItems;
import net.zalranix.copperworks.init.CopperworksModMenus;
import net.zalranix.copperworks.init.CopperworksModSounds;
import net.zalranix.copperworks.init.CopperworksModTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("copperworks")
public class CopperworksMod {
    public static final Logger LOGGER = LogManager.getLogger(CopperworksMod.class);
    public static final String MODID = "copperworks";

    /**
     * Without the final EVENT_BUS registration, tick below would not be called and queued work
     * would not run.
     */
    public CopperworksMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        CopperworksModSounds.REGISTRY.register(bus);
        CopperworksModBlocks.REGISTRY.register(bus);
        CopperworksModBlockEntities.REGISTRY.register(bus);
        CopperworksModItems.REGISTRY.register(bus);
        CopperworksModTabs.REGISTRY.register(bus);
        CopperworksModMenus.REGISTRY.register(bus);
        MinecraftForge.EVENT_BUS.register(this);
    }

    // Each entry holds an action and the server ticks still to wait before it runs.
    private static List<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ArrayList<>();

    /**
     * The delay counts end-phase server ticks and is lowered before it is checked, so 3 runs on
     * the third tick after queueing. A value of 0, 1 or anything negative runs on the next tick.
     */
    public static void queueServerWork(int tick, Runnable action) {
        workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
    }

    @SubscribeEvent
    public void tick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so each server tick lowers every delay once rather than
        // twice.
        if (event.phase == TickEvent.Phase.END) {
            // Work queued while the due actions run goes into the fresh list, so it waits for a
            // later tick.
            List<AbstractMap.SimpleEntry<Runnable, Integer>> current = workQueue;
            workQueue = new ArrayList<>();
            List<Runnable> due = new ArrayList<>();
            for (AbstractMap.SimpleEntry<Runnable, Integer> work : current) {
                // Entries are changed in place and kept while still positive. For example, 2
                // becomes 1 and is re-added, then becomes 0 on the next tick and is due.
                work.setValue(work.getValue() - 1);
                if (work.getValue() <= 0)
                    due.add(work.getKey());
                else
                    workQueue.add(work);
            }
            // Due actions run in the order they were queued and are already out of the queue. An
            // exception from one skips the due actions after it, and those are not retried.
            due.forEach(Runnable::run);
        }
    }
}
