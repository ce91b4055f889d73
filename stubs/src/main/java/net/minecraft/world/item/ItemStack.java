// Stand-in for Minecraft's ItemStack: an item, a count, optional data and damage.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public static ItemStack m_41712_(CompoundTag saved) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.m_128461_("id")));
        ItemStack stack = new ItemStack(item, saved.m_128445_("Count"));
        if (saved.m_128425_("tag", 10))
            stack.tag = saved.m_128469_("tag").m_6426_();
        return stack;
    }

    public CompoundTag m_41739_(CompoundTag saved) {
        saved.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        saved.m_128344_("Count", (byte) count);
        if (tag != null)
            saved.m_128365_("tag", tag.m_6426_());
        return saved;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        m_41764_(count - amount);
    }

    public void m_41769_(int amount) {
        m_41764_(count + amount);
    }

    public int m_41741_() {
        return m_41720_().m_41459_();
    }

    public ItemStack m_41777_() {
        if (m_41619_())
            return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null)
            copy.tag = tag.m_6426_();
        return copy;
    }

    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, count);
        ItemStack part = m_41777_();
        part.m_41764_(taken);
        m_41774_(taken);
        return part;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null)
            tag = new CompoundTag();
        return tag;
    }

    public CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null;
    }

    public Component m_41786_() {
        CompoundTag display = m_41737_("display");
        if (display != null && display.m_128425_("Name", 8))
            return Component.m_237113_(display.m_128461_("Name"));
        return m_41720_().m_7626_(this);
    }

    public boolean m_41788_() {
        CompoundTag display = m_41737_("display");
        return display != null && display.m_128425_("Name", 8);
    }

    /**
     * Stores the plain text of the name, unlike Minecraft, which stores it as JSON text, so a name
     * saved by the game reads back here as raw JSON.
     */
    public ItemStack m_41714_(Component name) {
        CompoundTag display = m_41784_().m_128469_("display");
        if (name != null)
            display.m_128359_("Name", name.getString());
        else
            display.m_128473_("Name");
        m_41784_().m_128365_("display", display);
        return this;
    }

    public int m_41773_() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    public void m_41721_(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    public int m_41776_() {
        return m_41720_().m_41462_();
    }

    /** Adds damage; true when the stack is now broken. */
    public boolean m_220157_(int amount, RandomSource random, ServerPlayer player) {
        if (m_41776_() <= 0)
            return false;
        m_41721_(m_41773_() + amount);
        return m_41773_() >= m_41776_();
    }

    /**
     * Wears the stack even for a player in creative mode, unlike Minecraft, which skips creative
     * players and the client side.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (m_220157_(amount, entity.m_217043_(), null)) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
