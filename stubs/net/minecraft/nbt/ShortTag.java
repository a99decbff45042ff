// Stand-in for Minecraft's ShortTag; the game provides the real one.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {

    private ShortTag(short value) {
        super(value, "s");
    }

    public static ShortTag m_129258_(short value) {
        return new ShortTag(value);
    }
}
