// Stand-in for Minecraft's LongArrayTag; the game provides the real one.
package net.minecraft.nbt;

public class LongArrayTag extends CollectionTag<LongTag> {

    public LongArrayTag(long[] values) {
        super("L;");

        for (var v : values)
            add(LongTag.m_128882_(v));
    }
}
