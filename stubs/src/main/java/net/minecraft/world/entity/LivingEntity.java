// Stand-in for Minecraft's LivingEntity: health, equipment, swinging, fall flying, and hurting through Forge's event.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F;
    private boolean fallFlying;
    private final RandomSource random = RandomSource.m_216327_();
    public InteractionHand f_20912_;
    public boolean f_20911_;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
    }

    /** Swings a hand; Forge first lets the held item take the swing. */
    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && stack.m_41720_().onEntitySwing(stack, this))
            return;
        f_20911_ = true;
        f_20912_ = hand;
    }

    public boolean m_21255_() {
        return fallFlying;
    }

    public void setFallFlying(boolean fallFlying) {
        this.fallFlying = fallFlying;
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = health;
    }

    /** Damage goes through Forge's LivingHurtEvent; a cancelled event leaves the entity unhurt. */
    public boolean m_6469_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event))
            return false;
        // Health just drops by the event's amount, below zero too, with no armour, invulnerability
        // time or death as in Minecraft.
        health -= event.getAmount();
        return true;
    }

    public RandomSource m_217043_() {
        return random;
    }

    /**
     * Empty here; Minecraft broadcasts the break effect for the slot.
     */
    public void m_21166_(EquipmentSlot slot) {
    }
}
