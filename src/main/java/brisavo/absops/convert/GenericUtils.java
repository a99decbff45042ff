/*
 * Builds three codecs for GenericElement, one for each GenericOps instance.
 */
package brisavo.absops.convert;

import brisavo.absops.lib.GenericElement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.Dynamic;

public class GenericUtils {

    public static final Codec<GenericElement<?, ?>> CODEC = codec(GenericOps.INSTANCE);
    public static final Codec<GenericElement<?, ?>> JSON = codec(GenericOps.JSON);
    public static final Codec<GenericElement<?, ?>> NBT = codec(GenericOps.NBT);

    /**
     * Decoding converts whatever Dynamic arrives into a GenericElement with the given ops, and
     * encoding wraps the element in a Dynamic bound to those same ops.
     */
    private static Codec<GenericElement<?, ?>> codec(GenericOps ops) {
        return Codec.PASSTHROUGH.xmap(d -> d.convert(ops).getValue(), g -> new Dynamic<>(ops, g));
    }
}
