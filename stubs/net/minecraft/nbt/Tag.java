// Stand-in for Minecraft's NBT Tag; the game provides the real one. toString() gives SNBT text.
package net.minecraft.nbt;

/**
 * Empty here, while Minecraft's Tag declares methods such as getId and copy.
 */
public interface Tag {
}
