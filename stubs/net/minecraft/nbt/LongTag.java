// Stand-in for Minecraft's LongTag; the game provides the real one.
package net.minecraft.nbt;

public class LongTag extends NumericTag {

    private LongTag(long value) {
        super(value, "L");
    }

    public static LongTag m_128882_(long value) {
        return new LongTag(value);
    }
}
