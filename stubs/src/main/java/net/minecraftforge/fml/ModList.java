// Stand-in for Forge's ModList: which mod ids are loaded.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    public final Set<String> loaded = new LinkedHashSet<>(Set.of("minecraft", "forge"));

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }
}
