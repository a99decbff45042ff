/*
 * Represents a string-keyed map of generic elements that can be turned into a Gson JsonObject, an
 * NBT CompoundTag, a mapped copy or a JSON-like string. Entries whose value is null stay in the
 * map but every conversion skips them, so null acts as an absent value.
 */
package brisavo.absops;

import brisavo.absops.lib.GenericElement;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;

public class GenericCompound extends HashMap<String, GenericElement<?, ?>> implements GenericElement<JsonObject, CompoundTag> {

    public GenericCompound() {
        super();
    }

    public GenericCompound(Map<String, ? extends GenericElement<?, ?>> map) {
        super(map);
    }

    @Override
    public JsonObject json() {
        var json = new JsonObject();

        // Null values are left out of the JSON object rather than written as JSON null.
        for (var ent : entrySet()) {
            if (ent.getValue() != null)
                json.add(ent.getKey(), ent.getValue().json());
        }

        return json;
    }

    @Override
    public CompoundTag nbt() {
        var nbt = new CompoundTag();

        for (var ent : entrySet()) {
            // Each non-null value is converted to its own tag and handed, with its key, to
            // m_128365_.
            if (ent.getValue() != null)
                nbt.m_128365_(ent.getKey(), ent.getValue().nbt());
        }

        return nbt;
    }

    /**
     * Rebuilds bottom-up: every non-null child is mapped first, and children that map to null are
     * dropped. The function is then applied to the new compound, and this one is left unchanged.
     */
    @Override
    public GenericElement<?, ?> map(Function<? super GenericElement<?, ?>, ? extends GenericElement<?, ?>> map) {
        var mk = new GenericCompound();

        for (var ent : entrySet()) {
            if (ent.getValue() == null)
                continue;

            var val = ent.getValue().map(map);

            if (val != null)
                mk.put(ent.getKey(), val);
        }

        return map.apply(mk);
    }

    @Override
    public String toString() {
        var str = new StringBuilder("{");

        for (var ent : entrySet()) {
            if (ent.getValue() == null)
                continue;

            str.append("\"");
            str.append(ent.getKey().replace("\"", "\\\""));
            str.append("\": ");
            str.append(ent.getValue().toString());
            str.append(", ");
        }

        // Drops the trailing comma and space; an empty compound has only "{" here, length 1, and
        // yields "{}", while one entry a=1 yields {"a": 1}.
        if (str.length() > 2)
            str.delete(str.length() - 2, str.length());

        return str.append("}").toString();
    }
}
