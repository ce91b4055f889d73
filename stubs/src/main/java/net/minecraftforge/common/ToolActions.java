// Stand-in for Forge's ToolActions.
package net.minecraftforge.common;

public class ToolActions {
    public static final ToolAction AXE_SCRAPE = new ToolAction("axe_scrape");
}
