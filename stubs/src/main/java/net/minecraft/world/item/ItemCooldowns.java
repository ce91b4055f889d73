// Stand-in for Minecraft's ItemCooldowns: items a player cannot use again until a tick.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    public final Map<Item, Integer> cooldowns = new HashMap<>();

    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, ticks);
    }

    public void m_41518_() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
