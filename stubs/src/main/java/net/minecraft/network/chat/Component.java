// Stand-in for Minecraft's Component: chat text. No language files are loaded, so a translatable text reads as its key.
package net.minecraft.network.chat;


public interface Component {
    String getString();

    MutableComponent m_6881_();

    static MutableComponent m_237113_(String text) {
        return MutableComponent.m_237204_(() -> text);
    }

    static MutableComponent m_237115_(String key) {
        return MutableComponent.m_237204_(() -> key);
    }
}
