// Stand-in for Minecraft's ByteTag; the game provides the real one.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {

    private ByteTag(byte value) {
        super(value, "b");
    }

    public static ByteTag m_128266_(byte value) {
        return new ByteTag(value);
    }

    public static ByteTag m_128273_(boolean value) {
        return m_128266_((byte) (value ? 1 : 0));
    }
}
