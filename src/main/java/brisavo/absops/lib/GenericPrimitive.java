/*
 * Stores one value with two converter functions and builds JSON or NBT output from that value on
 * demand.
 */
package brisavo.absops.lib;

import com.google.gson.JsonElement;

import java.util.function.Function;

import net.minecraft.nbt.Tag;

public abstract class GenericPrimitive<T, J extends JsonElement, N extends Tag> implements GenericElement<J, N> {
	private T value;
	private Function<T, J> json;
	private Function<T, N> nbt;

	protected GenericPrimitive(T value, Function<T, J> json, Function<T, N> nbt) {
		this.value = value;
		this.json = json;
		this.nbt = nbt;
	}

	public T get() {
		return this.value;
	}

	@Override
	public J json() {
		// The converter runs on every call, so each json() or nbt() call builds a new result.
		return this.json.apply(this.value);
	}

	@Override
	public N nbt() {
		return this.nbt.apply(this.value);
	}

	@Override
	public GenericElement<?, ?> map(Function<? super GenericElement<?, ?>, ? extends GenericElement<?, ?>> map) {
		// The mapping function receives this whole element, not the wrapped value.
		return map.apply(this);
	}

	@Override
	public String toString() {
		return this.get().toString();
	}
}
