// Stand-in for Minecraft's CreativeModeTab: only its type is used; the build event carries the contents.
package net.minecraft.world.item;

public class CreativeModeTab {
}
