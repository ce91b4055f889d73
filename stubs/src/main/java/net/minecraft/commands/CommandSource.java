// Stand-in for Minecraft's CommandSource: whatever receives the messages of a command, not the real code.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    CommandSource f_80164_ = message -> {
    };

    void m_213846_(Component message);
}
