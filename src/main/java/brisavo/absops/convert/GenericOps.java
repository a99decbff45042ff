/*
 * Implements Mojang's DynamicOps over GenericElement trees, so codecs can read and write the
 * generic types and convert them to and from other ops. The three shared instances differ only in
 * their two flags. With patchjson, numbers leave as strings carrying a type suffix, and suffixed
 * strings are parsed back into typed numbers on creation. With patchnbt, a Byte of 0 or 1 arrives
 * as a boolean. Null stands for an empty value, and the read methods return DataResult errors for
 * wrong types, while merge and remove build copies instead of changing their input.
 */
package brisavo.absops.convert;

import brisavo.absops.GenericBoolean;
import brisavo.absops.GenericByte;
import brisavo.absops.GenericCompound;
import brisavo.absops.GenericDouble;
import brisavo.absops.GenericFloat;
import brisavo.absops.GenericInt;
import brisavo.absops.GenericList;
import brisavo.absops.GenericLong;
import brisavo.absops.GenericShort;
import brisavo.absops.GenericString;
import brisavo.absops.lib.GenericElement;
import brisavo.absops.lib.GenericNumber;
import brisavo.absops.lib.GenericPrimitive;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.nio.ByteBuffer;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

import net.minecraft.nbt.ByteTag;

public class GenericOps implements DynamicOps<GenericElement<?, ?>> {

    /**
     * Plain ops, where numbers, booleans and strings keep their own types.
     */
    public static GenericOps INSTANCE = new GenericOps(false, false);
    /**
     * Ops for JSON-like data, where number types travel as suffixed strings.
     */
    public static GenericOps JSON = new GenericOps(true, false);
    /**
     * Ops for NBT-like data, where a byte 0 or 1 is read back as a boolean.
     */
    public static GenericOps NBT = new GenericOps(false, true);

    private boolean patchjson = false;
    private boolean patchnbt = false;

    public GenericOps(boolean patchjson, boolean patchnbt) {
        this.patchjson = patchjson;
        this.patchnbt = patchnbt;
    }

    /**
     * Dispatches on the element's runtime type. A GenericNumber subclass outside the six known
     * ones falls through every check and ends in the final exception.
     */
    @Override
    public <U> U convertTo(DynamicOps<U> ops, GenericElement<?, ?> gen) {
        if (gen == null)
            return ops.empty();

        if (gen instanceof GenericNumber<?, ?> num) {
            // In JSON mode a number goes out as a suffixed string, so a GenericLong 7 becomes
            // "7l". Otherwise attempt is null and the typed create call below is used.
            var attempt = jsontostr(num);

            if (attempt != null)
                return ops.createString(attempt.get());

            if (gen instanceof GenericByte byteGen)
                return ops.createByte(byteGen.get());
            if (gen instanceof GenericShort shortGen)
                return ops.createShort(shortGen.get());
            if (gen instanceof GenericInt intGen)
                return ops.createInt(intGen.get());
            if (gen instanceof GenericLong longGen)
                return ops.createLong(longGen.get());
            if (gen instanceof GenericFloat floatGen)
                return ops.createFloat(floatGen.get());
            if (gen instanceof GenericDouble doubleGen)
                return ops.createDouble(doubleGen.get());
        }

        if (gen instanceof GenericBoolean bool)
            return ops.createBoolean(bool.get());

        if (gen instanceof GenericString string)
            return ops.createString(string.get());

        if (gen instanceof GenericCompound compound)
            return convertMap(ops, compound);

        if (gen instanceof GenericList<?, ?> list) {
            // The kind, taken from the first element, picks byte, int or long list output; every
            // other list is converted element by element through convertList.
            var kind = list.kind();

            try {
                if (kind == GenericList.Kind.BYTE) {
                    var buf = ByteBuffer.allocate(list.size());
                    for (var e : list)
                        buf.put(((GenericByte) e).get());
                    return ops.createByteList(buf);
                }
                if (kind == GenericList.Kind.INT)
                    return ops.createIntList(list.stream().map(x -> (GenericInt) x).map(GenericPrimitive::get).mapToInt(Integer::intValue));
                if (kind == GenericList.Kind.LONG)
                    return ops.createLongList(list.stream().map(x -> (GenericLong) x).map(GenericPrimitive::get).mapToLong(Long::longValue));
                return convertList(ops, list);
            } catch (ClassCastException e) {
                // A later element whose class differs from the first fails its cast, and that
                // failure is rethrown as IllegalStateException.
                throw new IllegalStateException("GenericLists must be homogenous!", e);
            }
        }

        throw new IllegalStateException("unrecognized GenericElement!");
    }

    /**
     * Works only in JSON mode. It reads the last character, ignoring case, as a type suffix and
     * parses the rest, so "5b" gives GenericByte 5 and "2.5F" gives GenericFloat 2.5. Without a
     * known suffix the whole string is parsed as an int: "42" gives GenericInt 42, while "1.5",
     * "hello" or an out-of-range "300b" fail and return null, so the caller keeps a string.
     */
    private GenericNumber<?, ?> jsontonum(String in) {
        if (patchjson && in.length() > 0) {
            var c = Character.toLowerCase(in.charAt(in.length() - 1));
            var rest = in.substring(0, in.length() - 1);

            try {
                return switch (c) {
                    case 'b' -> new GenericByte(Byte.parseByte(rest));
                    case 's' -> new GenericShort(Short.parseShort(rest));
                    case 'l' -> new GenericLong(Long.parseLong(rest));
                    case 'f' -> new GenericFloat(Float.parseFloat(rest));
                    case 'd' -> new GenericDouble(Double.parseDouble(rest));
                    default -> new GenericInt(Integer.parseInt(in));
                };
            } catch (NumberFormatException e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Inverse of jsontonum: appends the suffix that jsontonum reads. Ints get no suffix because
     * its default branch parses them bare. Returns null outside JSON mode.
     */
    private GenericString jsontostr(GenericNumber<?, ?> num) {
        String ret = null;

        if (patchjson) {
            if (num instanceof GenericByte byteNum)
                ret = byteNum.get() + "b";
            if (num instanceof GenericShort shortNum)
                ret = shortNum.get() + "s";
            if (num instanceof GenericInt intNum)
                ret = intNum.get().toString();
            if (num instanceof GenericLong longNum)
                ret = longNum.get() + "l";
            if (num instanceof GenericFloat floatNum)
                ret = floatNum.get() + "f";
            if (num instanceof GenericDouble doubleNum)
                ret = doubleNum.get() + "d";
        }

        return ret != null ? new GenericString(ret) : null;
    }

    @Override
    public GenericElement<?, ?> createList(Stream<GenericElement<?, ?>> in) {
        // Empty (null) elements are filtered out, and the list constructor then takes the kind
        // from the first remaining element.
        return new GenericList<>(in.filter(x -> x != null).toList());
    }

    /**
     * Reads the buffer's whole backing array, independent of its position and limit, into a
     * byte-kind list.
     */
    @Override
    public GenericElement<?, ?> createByteList(ByteBuffer in) {
        var list = new GenericList<GenericByte, ByteTag>();

        for (var b : in.array())
            list.add(new GenericByte(b));

        return list;
    }

    @Override
    public GenericElement<?, ?> createIntList(IntStream in) {
        // The constructor records GenericInt as the class, so the list converts back as an int
        // array.
        return new GenericList<>(in.mapToObj(GenericInt::new).toList());
    }

    @Override
    public GenericElement<?, ?> createLongList(LongStream in) {
        return new GenericList<>(in.mapToObj(GenericLong::new).toList());
    }

    @Override
    public GenericElement<?, ?> createMap(Stream<Pair<GenericElement<?, ?>, GenericElement<?, ?>>> in) {
        // Keys have to be GenericString; any other key throws IllegalArgumentException rather than
        // giving an error result. A repeated key keeps the last value, and null values are stored
        // as they are.
        var gen = new GenericCompound();

        in.forEach(p -> {
            if (p.getFirst() instanceof GenericString str)
                gen.put(str.get(), p.getSecond());
            else
                throw new IllegalArgumentException("only string keys are supported");
        });

        return gen;
    }

    @Override
    public GenericElement<?, ?> createBoolean(boolean b) {
        return new GenericBoolean(b);
    }

    /**
     * With patchnbt a Byte of 0 or 1 becomes a boolean, matching GenericBoolean's ByteTag form,
     * and other bytes stay bytes. Number types not listed, such as BigDecimal, become a double
     * through doubleValue.
     */
    @Override
    public GenericElement<?, ?> createNumeric(Number in) {
        if (patchnbt && in instanceof Byte b && (b == 0 || b == 1))
            return new GenericBoolean(b != 0);

        if (in instanceof Byte b)
            return new GenericByte(b);
        if (in instanceof Short s)
            return new GenericShort(s);
        if (in instanceof Integer i)
            return new GenericInt(i);
        if (in instanceof Long l)
            return new GenericLong(l);
        if (in instanceof Float f)
            return new GenericFloat(f);

        return new GenericDouble(in.doubleValue());
    }

    @Override
    public GenericElement<?, ?> createString(String in) {
        // In JSON mode a suffixed numeric string is turned back into its typed number, so "3s"
        // yields GenericShort 3; a string that fails to parse stays a string.
        var attempt = jsontonum(in);

        if (attempt != null)
            return attempt;

        return new GenericString(in);
    }

    /**
     * Null marks absence: compound conversions skip null values, createList drops them, and
     * convertTo maps null to the target ops' empty value.
     */
    @Override
    public GenericElement<?, ?> empty() {
        return null;
    }

    @Override
    public DataResult<Stream<Pair<GenericElement<?, ?>, GenericElement<?, ?>>>> getMapValues(GenericElement<?, ?> in) {
        // Each key is rewrapped as a GenericString so the pair matches the element type.
        if (in instanceof GenericCompound map)
            return DataResult.success(map.entrySet().stream().map(e -> Pair.of(new GenericString(e.getKey()), e.getValue())));
        return DataResult.error(() -> "not a map");
    }

    @Override
    public DataResult<GenericElement<?, ?>> get(GenericElement<?, ?> in, String key) {
        if (in instanceof GenericCompound map)
            return DataResult.success(map.get(key));
        return DataResult.error(() -> "not a map");
    }

    @Override
    public DataResult<GenericElement<?, ?>> getGeneric(GenericElement<?, ?> in, GenericElement<?, ?> key) {
        if (in instanceof GenericCompound map) {
            if (key instanceof GenericString str)
                return DataResult.success(map.get(str.get()));
            return DataResult.error(() -> "only string keys are supported");
        }
        return DataResult.error(() -> "not a map");
    }

    @Override
    public DataResult<Stream<GenericElement<?, ?>>> getStream(GenericElement<?, ?> in) {
        // The identity map only widens the stream's element type.
        if (in instanceof GenericList<?,?> l)
            return DataResult.success(l.stream().map(x -> x));
        return DataResult.error(() -> "not a list");
    }

    @Override
    public DataResult<Boolean> getBooleanValue(GenericElement<?, ?> in) {
        if (in instanceof GenericBoolean b)
            return DataResult.success(b.get());
        return DataResult.error(() -> "not a boolean");
    }

    @Override
    public DataResult<Number> getNumberValue(GenericElement<?, ?> in) {
        // Booleans are not GenericNumber here, so they give an error rather than 0 or 1.
        if (in instanceof GenericNumber<?, ?> num)
            return DataResult.success(num.get());
        return DataResult.error(() -> "not a number");
    }

    @Override
    public DataResult<String> getStringValue(GenericElement<?, ?> in) {
        if (in instanceof GenericString str)
            return DataResult.success(str.get());
        return DataResult.error(() -> "not a string");
    }

    @Override
    public DataResult<GenericElement<?, ?>> mergeToList(GenericElement<?, ?> list, GenericElement<?, ?> val) {
        // Copies the input so the original list is not changed, and a non-list input, including
        // null, starts a new list. The copy's kind comes from its first element.
        GenericList l;

        if (list instanceof GenericList ins)
            l = new GenericList<>(ins);
        else
            l = new GenericList<>();

        l.add(val);

        return DataResult.success(l);
    }

    @Override
    public DataResult<GenericElement<?, ?>> mergeToMap(GenericElement<?, ?> map, GenericElement<?, ?> key, GenericElement<?, ?> val) {
        // Works on a copy, and a non-compound input starts empty. A key that is not a
        // GenericString gives an error result and stores nothing.
        GenericCompound m;

        if (map instanceof GenericCompound ins)
            m = new GenericCompound(ins);
        else
            m = new GenericCompound();


        if (key instanceof GenericString str) {
            m.put(str.get(), val);
            return DataResult.success(m);
        } else
            return DataResult.error(() -> "only string keys are supported");
    }

    /**
     * Returns a copy without the key; any other element, including null, is returned unchanged.
     */
    @Override
    public GenericElement<?, ?> remove(GenericElement<?, ?> in, String key) {
        if (in instanceof GenericCompound map) {
            var make = new GenericCompound(map);
            make.remove(key);
            return make;
        }
        return in;
    }
}
