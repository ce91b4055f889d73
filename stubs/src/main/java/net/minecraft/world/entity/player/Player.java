// Stand-in for Minecraft's Player: inventory, abilities, cooldowns, the open menu, and the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public AbstractContainerMenu f_36096_;
    /** Chat and action-bar messages shown to this player. */
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
    }

    public GameProfile m_36316_() {
        return profile;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    public boolean m_36337_() {
        // Always false here, whatever the game mode.
        return false;
    }

    public void m_6915_() {
        if (f_36096_ != null)
            f_36096_.m_6877_(this);
        // Minecraft falls back to the player's own inventory menu here instead of null.
        f_36096_ = null;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(profile.getName());
    }

    @Override
    public void m_213846_(Component message) {
        messages.add(message);
    }

    public void m_5661_(Component message, boolean actionBar) {
        // actionBar is ignored here; Minecraft shows such text above the hotbar, not in chat.
        messages.add(message);
    }
}
