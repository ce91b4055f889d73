// Stand-in for net.minecraftforge.network.NetworkHooks of the host (Forge), not the real code.
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int counter;

    // Opens the provider's menu on the server side; the position would travel to the client as extra data.
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        if (player.f_36096_ != null) player.m_6915_();
        counter = counter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(counter, player.m_150109_(), player);
        // Fires no open event, unlike Forge.
        if (menu != null) player.f_36096_ = menu;
    }
}
