/*
 * Wraps an Integer as a generic number whose IntTag comes from m_128679_.
 */
package brisavo.absops;

import brisavo.absops.lib.GenericNumber;

import net.minecraft.nbt.IntTag;

public class GenericInt extends GenericNumber<Integer, IntTag> {

    public GenericInt(Integer value) {
        super(value, IntTag::m_128679_);
    }
}
