/*
 * Registers the mod's sound events in a deferred register under the "copperworks" namespace. Each
 * RegistryObject resolves to its event only after registration has run, so callers must call get()
 * after that point.
 */
package net.zalranix.copperworks.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CopperworksModSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "copperworks");
    /**
     * Each entry's registry name equals the ResourceLocation path the event is built from, so
     * "radio" yields the id copperworks:radio; a mismatch would make the registry key and the
     * sound id differ.
     */
    public static final RegistryObject<SoundEvent> RADIO = REGISTRY.register("radio", () -> SoundEvent.m_262824_(new ResourceLocation("copperworks", "radio")));
    public static final RegistryObject<SoundEvent> RADIO_BOUND = REGISTRY.register("radio_bound", () -> SoundEvent.m_262824_(new ResourceLocation("copperworks", "radio_bound")));
    public static final RegistryObject<SoundEvent> DRILL = REGISTRY.register("drill", () -> SoundEvent.m_262824_(new ResourceLocation("copperworks", "drill")));
    public static final RegistryObject<SoundEvent> CHARGE = REGISTRY.register("charge", () -> SoundEvent.m_262824_(new ResourceLocation("copperworks", "charge")));
    public static final RegistryObject<SoundEvent> RADIO_FAIL = REGISTRY.register("radio_fail", () -> SoundEvent.m_262824_(new ResourceLocation("copperworks", "radio_fail")));
}
