/*
 * Unit tests fix the exact JSON, SNBT and text output of one sample tree, the bottom-up behaviour
 * of map, how values move between the INSTANCE, JSON and NBT ops, codec round trips, and which ops
 * calls throw and which return an error result. message unwraps a DataResult that has to hold an
 * error.
 */
package brisavo.absops;

import static org.junit.jupiter.api.Assertions.*;

import brisavo.absops.convert.GenericOps;
import brisavo.absops.convert.GenericUtils;
import brisavo.absops.lib.GenericElement;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.nbt.Tag;

import org.eldevex.generated.abstract_operations_omogV.Entrypoint_abstract_operations;
import org.junit.jupiter.api.Test;

class GenericTest {

    /**
     * Mixes every scalar kind with a nested int-array list, a key and a string that hold quotes,
     * and a null value under "n" that none of the outputs below print.
     */
    static GenericCompound sample() {
        var list = new GenericList<GenericElement<?, ? extends Tag>, Tag>();
        list.addAll(List.of(new GenericBoolean(true), new GenericByte((byte) 1), new GenericShort((short) 2), new GenericInt(3),
                new GenericLong(4L), new GenericFloat(1.5f), new GenericDouble(2.5), new GenericString("s"), GenericList.from(new int[] {7})));

        var compound = new GenericCompound();
        compound.put("c", new GenericCompound(Map.of("q\"k", new GenericString("he said \"hi\""))));
        compound.put("l", list);
        compound.put("n", null);
        return compound;
    }

    static String message(DataResult<?> result) {
        return result.error().orElseThrow().message();
    }

    /**
     * Decodes a compound holding the string "5b" and byte 1 from ops, then encodes the result back
     * into the same ops; the returned text gives both, split by one space.
     */
    static String roundTrip(Codec<GenericElement<?, ?>> codec, GenericOps ops) {
        var held = new GenericCompound(Map.of("a", new GenericString("5b"), "b", new GenericByte((byte) 1)));
        var decoded = codec.decode(ops, held).result().orElseThrow().getFirst();
        return decoded + " " + codec.encode(decoded, ops, ops.empty()).result().orElseThrow();
    }

    @Test
    void loadsAsForgeWould() throws Exception {
        assertInstanceOf(Entrypoint_abstract_operations.class, Example.load());
    }

    @Test
    void json() {
        // Quotes in the key and the string are backslash-escaped, the boolean stays true, and the
        // int-array list prints as a plain array.
        assertEquals("{\"c\":{\"q\\\"k\":\"he said \\\"hi\\\"\"},\"l\":[true,1,2,3,4,1.5,2.5,\"s\",[7]]}", sample().json().toString());
    }

    @Test
    void nbt() {
        // Each number carries its SNBT suffix except int, the boolean becomes 1b, and the
        // one-element int list prints as [I;7].
        assertEquals("{c:{q\"k:\"he said \\\"hi\\\"\"},l:[1b,1b,2s,3,4L,1.5f,2.5d,\"s\",[I;7]]}", sample().nbt().toString());
        assertEquals("[B;1b,2b]", GenericList.from(new byte[] {1, 2}).nbt().toString());
        assertEquals("[L;3L]", GenericList.from(new long[] {3}).nbt().toString());
    }

    @Test
    void mapWorksBottomUpAndDropsNull() {
        // Children are mapped before their parents: "c" loses its only string and is then dropped
        // as empty; the list loses "s" (9 to 8 elements), its nested [7] has already become 1, and
        // the list itself then becomes 8.
        var out = sample().map(g -> g instanceof GenericString || g instanceof GenericCompound c && c.isEmpty() ? null
                : g instanceof GenericList<?, ?> l ? new GenericInt(l.size()) : g);
        assertEquals("{\"l\": 8}", out.toString());
    }

    @Test
    void text() {
        assertEquals("{\"c\": {\"q\\\"k\": \"he said \\\"hi\\\"\"}, \"l\": [true, 1, 2, 3, 4, 1.5, 2.5, \"s\", [7]]}", sample().toString());
    }

    @Test
    void opsFlavours() {
        var nums = new GenericList<GenericElement<?, ? extends Tag>, Tag>();
        nums.addAll(List.of(new GenericString("x"), new GenericByte((byte) 5), new GenericShort((short) 3), new GenericInt(7),
                new GenericLong(9L), new GenericFloat(1.5f), new GenericDouble(2.5)));
        var typed = nums.nbt().toString();

        var patched = GenericOps.JSON.convertTo(GenericOps.INSTANCE, nums);
        // Converting into JSON ops turns each number into a string with its type suffix: no suffix
        // for int and a lowercase l for long.
        assertEquals("[\"x\", \"5b\", \"3s\", \"7\", \"9l\", \"1.5f\", \"2.5d\"]", patched.toString());
        assertEquals(typed, GenericOps.INSTANCE.convertTo(GenericOps.JSON, patched).nbt().toString());
        assertEquals(patched.toString(), GenericOps.INSTANCE.convertTo(GenericOps.INSTANCE, patched).toString());
        assertEquals(typed, GenericOps.INSTANCE.convertTo(GenericOps.INSTANCE, nums).nbt().toString());

        var bytes = GenericOps.INSTANCE.createList(Stream.of(new GenericString("x"), new GenericByte((byte) 0), new GenericByte((byte) 1), new GenericByte((byte) 2)));
        // Into NBT ops, bytes 0 and 1 come out as false and true, while byte 2 stays a number.
        assertEquals("[\"x\", false, true, 2]", GenericOps.INSTANCE.convertTo(GenericOps.NBT, bytes).toString());

        // Byte, int and long arrays keep their array kind through JSON ops and back.
        for (var list : List.of(GenericList.from(new byte[] {1}), GenericList.from(new int[] {2}), GenericList.from(new long[] {3})))
            assertEquals(list.nbt().toString(), GenericOps.JSON.convertTo(GenericOps.INSTANCE, list).nbt().toString());
    }

    @Test
    void codecsDecodeFromOtherOpsAndEncodeBack() {
        assertEquals("{\"a\": \"5b\", \"b\": \"1b\"} {\"a\": 5, \"b\": 1}", roundTrip(GenericUtils.CODEC, GenericOps.JSON));
        assertEquals("{\"a\": 5, \"b\": 1} {\"a\": \"5b\", \"b\": \"1b\"}", roundTrip(GenericUtils.JSON, GenericOps.INSTANCE));
        // With the NBT codec, byte 1 becomes true and "5b" stays a string in both directions.
        assertEquals("{\"a\": \"5b\", \"b\": true} {\"a\": \"5b\", \"b\": true}", roundTrip(GenericUtils.NBT, GenericOps.INSTANCE));
    }

    @Test
    void errorPaths() {
        var ops = GenericOps.INSTANCE;
        var str = new GenericString("x");
        // A non-string key makes createMap throw instead of returning an error result.
        assertThrows(IllegalArgumentException.class, () -> ops.createMap(Stream.of(Pair.of(new GenericInt(1), str))));

        var mixed = new GenericList<GenericElement<?, ? extends Tag>, Tag>();
        mixed.addAll(List.of(new GenericByte((byte) 1), str));
        assertEquals("GenericLists must be homogenous!", assertThrows(IllegalStateException.class, () -> ops.convertTo(ops, mixed)).getMessage());

        assertEquals("not a map", message(ops.get(str, "k")));
        assertEquals("not a map", message(ops.getMapValues(str)));
        assertEquals("not a list", message(ops.getStream(str)));
        assertEquals("not a boolean", message(ops.getBooleanValue(str)));
        assertEquals("not a number", message(ops.getNumberValue(str)));
        assertEquals("not a string", message(ops.getStringValue(new GenericInt(1))));
        // Unlike createMap, mergeToMap reports the non-string key as an error result.
        assertEquals("only string keys are supported", message(ops.mergeToMap(new GenericCompound(), new GenericInt(1), str)));

        var in = new GenericCompound(Map.of("k", str, "j", str));
        // remove builds a new compound without "k" and leaves the input holding both keys.
        assertEquals("{\"j\": \"x\"}", ops.remove(in, "k").toString());
        assertEquals(2, in.size());
    }
}
