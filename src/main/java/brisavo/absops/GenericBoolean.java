/*
 * Wraps a Boolean as a generic primitive, built as a JsonPrimitive for JSON and through ByteTag's
 * m_128273_ for NBT.
 */
package brisavo.absops;

import brisavo.absops.lib.GenericPrimitive;

import com.google.gson.JsonPrimitive;

import net.minecraft.nbt.ByteTag;

public class GenericBoolean extends GenericPrimitive<Boolean, JsonPrimitive, ByteTag> {

    public GenericBoolean(Boolean value) {
        super(value, JsonPrimitive::new, ByteTag::m_128273_);
    }
}
