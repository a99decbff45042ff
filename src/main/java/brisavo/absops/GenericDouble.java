/*
 * Wraps a Double as a generic number whose DoubleTag comes from m_128500_.
 */
package brisavo.absops;

import brisavo.absops.lib.GenericNumber;

import net.minecraft.nbt.DoubleTag;

public class GenericDouble extends GenericNumber<Double, DoubleTag> {

    public GenericDouble(Double value) {
        super(value, DoubleTag::m_128500_);
    }
}
