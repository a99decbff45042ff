/*
 * Wraps a Short as a generic number whose ShortTag comes from m_129258_.
 */
package brisavo.absops;

import brisavo.absops.lib.GenericNumber;

import net.minecraft.nbt.ShortTag;

public class GenericShort extends GenericNumber<Short, ShortTag> {

    public GenericShort(Short value) {
        super(value, ShortTag::m_129258_);
    }
}
