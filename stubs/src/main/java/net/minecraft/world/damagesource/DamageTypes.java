// Stand-in for Minecraft's DamageTypes: the damage type keys the mod and its jobs name.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    private static final ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("damage_type"));
    public static final ResourceKey<DamageType> f_268576_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("fly_into_wall"));
    public static final ResourceKey<DamageType> f_268671_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("fall"));
}
