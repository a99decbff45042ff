// Stand-in for Minecraft's ByteArrayTag; the game provides the real one.
package net.minecraft.nbt;

public class ByteArrayTag extends CollectionTag<ByteTag> {

    public ByteArrayTag(byte[] values) {
        super("B;");

        // Bytes print with a lowercase b here, while Minecraft prints byte arrays as [B;1B,2B].
        for (var v : values)
            add(ByteTag.m_128266_(v));
    }
}
