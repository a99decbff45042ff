/*
 * Base for numeric values: the JSON form wraps the number in a JsonPrimitive, and the NBT form
 * comes from the subclass's converter.
 */
package brisavo.absops.lib;

import com.google.gson.JsonPrimitive;

import java.util.function.Function;

import net.minecraft.nbt.NumericTag;

public abstract class GenericNumber<T extends Number, N extends NumericTag> extends GenericPrimitive<T, JsonPrimitive, N> {
	protected GenericNumber(T value, Function<T, N> nbt) {
		super(value, JsonPrimitive::new, nbt);
	}
}
