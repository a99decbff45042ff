/*
 * Wraps a Float as a generic number whose FloatTag comes from m_128566_.
 */
package brisavo.absops;

import brisavo.absops.lib.GenericNumber;

import net.minecraft.nbt.FloatTag;

public class GenericFloat extends GenericNumber<Float, FloatTag> {

    public GenericFloat(Float value) {
        super(value, FloatTag::m_128566_);
    }
}
