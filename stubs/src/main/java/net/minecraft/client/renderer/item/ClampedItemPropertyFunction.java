// Stand-in for net.minecraft.client.renderer.item.ClampedItemPropertyFunction of the host (Minecraft), not the real code.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

@FunctionalInterface
public interface ClampedItemPropertyFunction {
    float unclampedCall(ItemStack stack, Level level, LivingEntity entity, int seed);

    // The value the item model reads, kept within 0..1.
    default float call(ItemStack stack, Level level, LivingEntity entity, int seed) {
        return Math.max(0f, Math.min(1f, unclampedCall(stack, level, entity, seed)));
    }
}
