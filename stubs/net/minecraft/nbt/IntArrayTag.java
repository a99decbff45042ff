// Stand-in for Minecraft's IntArrayTag; the game provides the real one.
package net.minecraft.nbt;

public class IntArrayTag extends CollectionTag<IntTag> {

    public IntArrayTag(int[] values) {
        super("I;");

        for (var v : values)
            add(IntTag.m_128679_(v));
    }
}
