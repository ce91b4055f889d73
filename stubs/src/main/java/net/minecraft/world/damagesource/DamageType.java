// Stand-in for Minecraft's DamageType: only its type is used, as the key of damage sources.
package net.minecraft.world.damagesource;

public class DamageType {
}
