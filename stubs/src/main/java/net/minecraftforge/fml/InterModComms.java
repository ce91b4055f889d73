// Stand-in for Forge's InterModComms: messages between mods, kept until the receiver reads them.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class InterModComms {
    private static final List<IMCMessage> MESSAGES = new ArrayList<>();

    public static boolean sendTo(String modId, String method, Supplier<?> thing) {
        if (!ModList.get().isLoaded(modId))
            return false;
        MESSAGES.add(new IMCMessage(modId, method, thing));
        return true;
    }

    /** The messages for a mod, removed as they are read, as Forge hands them over at its enqueue stage. */
    public static List<IMCMessage> getMessages(String modId) {
        List<IMCMessage> mine = MESSAGES.stream().filter(m -> m.modId().equals(modId)).toList();
        MESSAGES.removeAll(mine);
        return mine;
    }

    public record IMCMessage(String modId, String method, Supplier<?> messageSupplier) {
    }
}
