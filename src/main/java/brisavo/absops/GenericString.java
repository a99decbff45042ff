/*
 * Wraps a String as a generic primitive, built as a JsonPrimitive and through StringTag's
 * m_129297_.
 */
package brisavo.absops;

import brisavo.absops.lib.GenericPrimitive;

import com.google.gson.JsonPrimitive;

import net.minecraft.nbt.StringTag;

public class GenericString extends GenericPrimitive<String, JsonPrimitive, StringTag> {

    public GenericString(String value) {
        super(value, JsonPrimitive::new, StringTag::m_129297_);
    }

    /**
     * Quotes the value and escapes inner double quotes, so say "hi" prints as "say \"hi\"".
     */
    @Override
    public String toString() {
        return "\"" + get().replace("\"", "\\\"") + "\"";
    }
}
