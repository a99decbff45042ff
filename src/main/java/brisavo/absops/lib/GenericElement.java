/*
 * Contract for a value that can be rendered both as a Gson JSON element and as a Minecraft NBT
 * tag.
 */
package brisavo.absops.lib;

import com.google.gson.JsonElement;

import java.util.function.Function;

import net.minecraft.nbt.Tag;

public interface GenericElement<J extends JsonElement, N extends Tag> {
	J json();

	N nbt();

	GenericElement<?, ?> map(Function<? super GenericElement<?, ?>, ? extends GenericElement<?, ?>> map);
}
