/*
 * Adds the mod's blocks and items to vanilla creative tabs as each tab's contents are built, and
 * holds a deferred register for creative tabs under the "copperworks" namespace. The listener is
 * called once per tab being built. Each branch compares the tab key against one vanilla tab and
 * appends entries in the order written, so that order is the order they appear in the tab.
 */
package net.zalranix.copperworks.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CopperworksModTabs {
    /**
     * The register's type is CreativeModeTab, so anything registered here would be a new tab of
     * the mod's own rather than a vanilla one.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "copperworks");

    @SubscribeEvent
    public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
        // Keys are compared with == because ResourceKey instances are interned, so identity
        // matches equality.
        if (tabData.getTabKey() == CreativeModeTabs.f_256788_) {
            // Blocks are added through their item form, since a tab lists items, not blocks.
            tabData.m_246326_(CopperworksModBlocks.COPPER_FRAME.get().m_5456_());
        }
        // A tab key can match at most one branch, yet the checks are separate ifs, so every call
        // tests all six keys.
        if (tabData.getTabKey() == CreativeModeTabs.f_257028_) {
            tabData.m_246326_(CopperworksModBlocks.COPPER_BATTERY.get().m_5456_());
            tabData.m_246326_(CopperworksModBlocks.DEACTIVATED_REDSTONE_BLOCK.get().m_5456_());
            tabData.m_246326_(CopperworksModBlocks.COPPER_SENSOR_POWERED.get().m_5456_());
            tabData.m_246326_(CopperworksModBlocks.COPPER_SENSOR.get().m_5456_());
            tabData.m_246326_(CopperworksModBlocks.COPPER_RELAY.get().m_5456_());
            tabData.m_246326_(CopperworksModBlocks.CHARGED_COPPER_RELAY.get().m_5456_());
            tabData.m_246326_(CopperworksModBlocks.COPPER_CLOCK.get().m_5456_());
            tabData.m_246326_(CopperworksModBlocks.REDSTONE_LANTERN.get().m_5456_());
            tabData.m_246326_(CopperworksModBlocks.POWERED_REDSTONE_LANTERN.get().m_5456_());
            tabData.m_246326_(CopperworksModBlocks.COMPARATOR_MIRROR.get().m_5456_());
            tabData.m_246326_(CopperworksModBlocks.COPPER_LEVER.get().m_5456_());
            tabData.m_246326_(CopperworksModBlocks.COPPER_SIPHON.get().m_5456_());
        }
        if (tabData.getTabKey() == CreativeModeTabs.f_256791_) {
            tabData.m_246326_(CopperworksModBlocks.STICKY_COPPER.get().m_5456_());
            tabData.m_246326_(CopperworksModBlocks.STICKY_COPPER_HONEY.get().m_5456_());
            tabData.m_246326_(CopperworksModBlocks.COPPER_PATINA.get().m_5456_());
            tabData.m_246326_(CopperworksModBlocks.COPPER_CONDUIT.get().m_5456_());
            tabData.m_246326_(CopperworksModBlocks.COPPER_CONTAINER.get().m_5456_());
        }
        // These entries are items already, so they go in directly with no block-to-item step.
        if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
            tabData.m_246326_(CopperworksModItems.COPPER_BRACER_CHESTPLATE.get());
            tabData.m_246326_(CopperworksModItems.COPPER_BROAD_SWORD.get());
            tabData.m_246326_(CopperworksModItems.ROCKET_BOOTS.get());
        }
        if (tabData.getTabKey() == CreativeModeTabs.f_256968_) {
            tabData.m_246326_(CopperworksModItems.COPPER_PLATE.get());
            tabData.m_246326_(CopperworksModItems.IRON_PLATE.get());
        }
        if (tabData.getTabKey() == CreativeModeTabs.f_256869_) {
            tabData.m_246326_(CopperworksModItems.COPPER_DRILL.get());
            tabData.m_246326_(CopperworksModItems.RADIO.get());
        }
    }
}
