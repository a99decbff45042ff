// Stand-in for Minecraft's IntTag; the game provides the real one.
package net.minecraft.nbt;

public class IntTag extends NumericTag {

    private IntTag(int value) {
        super(value, "");
    }

    public static IntTag m_128679_(int value) {
        return new IntTag(value);
    }
}
