// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod and the stand-in's blocks name, registered by id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    static {
        // Only these vanilla sounds are registered; Minecraft registers every vanilla sound.
        for (String id : new String[]{"block.fire.extinguish", "block.end_portal_frame.fill", "block.note_block.hat", "block.glass.break",
                "block.amethyst_block.step", "entity.enderman.teleport", "block.composter.ready", "entity.vex.charge", "block.honey_block.place",
                "block.honey_block.break", "block.candle.extinguish", "item.bucket.fill_lava", "item.armor.equip_netherite", "item.armor.equip_iron",
                "block.copper.place", "block.copper.break", "block.copper.step", "block.copper.hit", "block.copper.fall", "block.stone.break", "block.stone.step",
                "block.stone.place", "block.stone.hit", "block.stone.fall", "item.axe.scrape"})
            ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation(id), SoundEvent.m_262824_(new ResourceLocation(id)));
    }
    public static SoundEvent get(String id) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(id));
    }
}
