// Stand-in for Minecraft's Item (with Forge's item extensions): stack size, durability, and the use hooks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private int f_41370_;
    private final int maxDamage;

    /**
     * Only stack size and durability reach the item; the rarity and fire resistance set on the
     * properties are dropped, unlike Minecraft, where the item stores both.
     */
    public Item(Item.Properties properties) {
        this.f_41370_ = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    public int m_41459_() {
        return f_41370_;
    }

    public int m_41462_() {
        return maxDamage;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }

    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(m_5524_());
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        return false;
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public boolean m_142095_() {
        return true;
    }

    public void onArmorTick(ItemStack stack, Level level, Player player) {
    }

    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        return false;
    }

    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return null;
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        // Gives the full namespaced id, unlike Minecraft, which gives only the path.
        return id == null ? getClass().getSimpleName() : id.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;

        public Properties m_41487_(int size) {
            this.maxStackSize = size;
            return this;
        }

        public Properties m_41503_(int damage) {
            this.maxDamage = damage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties m_41486_() {
            this.fireResistant = true;
            return this;
        }
    }
}
