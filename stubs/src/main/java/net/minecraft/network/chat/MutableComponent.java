// Stand-in for Minecraft's MutableComponent: contents, appended siblings and formatting.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    public final Set<ChatFormatting> style = EnumSet.noneOf(ChatFormatting.class);

    private MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    public static MutableComponent m_237204_(ComponentContents contents) {
        return new MutableComponent(contents);
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.m_237113_(text));
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        style.add(format);
        return this;
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(contents);
        copy.siblings.addAll(siblings);
        copy.style.addAll(style);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(contents.text());
        siblings.forEach(s -> text.append(s.getString()));
        return text.toString();
    }

    @Override
    public String toString() {
        // Minecraft's toString gives a debug form listing contents, siblings and style, not the
        // plain text.
        return getString();
    }
}
