/*
 * Wraps a Byte as a generic number whose ByteTag comes from m_128266_.
 */
package brisavo.absops;

import brisavo.absops.lib.GenericNumber;

import net.minecraft.nbt.ByteTag;

public class GenericByte extends GenericNumber<Byte, ByteTag> {

    public GenericByte(Byte value) {
        super(value, ByteTag::m_128266_);
    }
}
