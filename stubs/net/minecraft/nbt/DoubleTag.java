// Stand-in for Minecraft's DoubleTag; the game provides the real one.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {

    private DoubleTag(double value) {
        super(value, "d");
    }

    public static DoubleTag m_128500_(double value) {
        return new DoubleTag(value);
    }
}
