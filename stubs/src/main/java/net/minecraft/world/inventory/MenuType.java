// Stand-in for net.minecraft.world.inventory.MenuType of the host (Minecraft), not the real code.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    // Builds the menu as the client does from the extra data sent with the open request.
    public T create(int id, Inventory inv, FriendlyByteBuf buf) {
        return factory.create(id, inv, buf);
    }
}
