/*
 * Wraps a Long as a generic number whose LongTag comes from m_128882_.
 */
package brisavo.absops;

import brisavo.absops.lib.GenericNumber;

import net.minecraft.nbt.LongTag;

public class GenericLong extends GenericNumber<Long, LongTag> {

    public GenericLong(Long value) {
        super(value, LongTag::m_128882_);
    }
}
