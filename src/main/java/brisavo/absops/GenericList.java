/*
 * Holds an ordered list of generic elements whose NBT form depends on the class of the first
 * element added: byte, int or long elements give the matching NBT array tag, and anything else
 * gives a ListTag. Each add and addAll override records that class in clazz while it is still
 * unset. kind() maps the class to a Kind whose supplier creates the empty collection that nbt()
 * fills. Static from methods wrap primitive arrays element by element, and map and toString walk
 * the elements in order.
 */
package brisavo.absops;

import brisavo.absops.lib.GenericElement;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.ByteArrayTag;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CollectionTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongArrayTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.Tag;

public class GenericList<G extends GenericElement<?, ? extends N>, N extends Tag> extends ArrayList<G> implements GenericElement<JsonArray, CollectionTag<N>> {

    /**
     * Class of the first element added; null while no element has been added, which makes kind()
     * fall back to LIST.
     */
    private Class<? extends GenericElement> clazz = null;

    public GenericList() {
        super();
    }

    public GenericList(List<G> list) {
        super(list);

        // An empty source list leaves clazz unset.
        if (list.size() > 0)
            clazz = list.get(0).getClass();
    }

    /**
     * Boxes each byte into a GenericByte, and the first add sets the byte kind; an empty array
     * gives a LIST-kind list.
     */
    public static GenericList<GenericByte, ByteTag> from(byte[] arr) {
        var list = new GenericList<GenericByte, ByteTag>();

        for (var b : arr)
            list.add(new GenericByte(b));

        return list;
    }

    public static GenericList<GenericInt, IntTag> from(int[] arr) {
        var list = new GenericList<GenericInt, IntTag>();

        for (var i : arr)
            list.add(new GenericInt(i));

        return list;
    }

    public static GenericList<GenericLong, LongTag> from(long[] arr) {
        var list = new GenericList<GenericLong, LongTag>();

        for (var l : arr)
            list.add(new GenericLong(l));

        return list;
    }

    @Override
    public JsonArray json() {
        var json = new JsonArray();

        for (var g : this)
            json.add(g.json());

        return json;
    }

    /**
     * Creates a fresh empty collection for this list's kind and appends each element's converted
     * tag in order, so three GenericInt elements give an int array tag holding three entries.
     */
    @Override
    public CollectionTag<N> nbt() {
        var list = kind().make().get();
        stream().map(GenericElement::nbt).forEach(list::add);
        return list;
    }

    /**
     * Maps each element first, drops elements that map to null, then applies the function to the
     * rebuilt list. The new list takes its kind from the first surviving element, so its kind can
     * differ from this list's.
     */
    @Override
    public GenericElement<?, ?> map(Function<? super GenericElement<?, ?>, ? extends GenericElement<?, ?>> map) {
        var mk = new GenericList<GenericElement<?, ? extends Tag>, Tag>();

        for (var g : this) {
            var out = g.map(map);

            if (out != null)
                mk.add(out);
        }

        return map.apply(mk);
    }

    @Override
    public String toString() {
        var str = new StringBuilder("[");

        for (var g : this)
            str.append(g.toString()).append(", ");

        // Removes the trailing ", "; with no elements the builder holds only "[" and yields "[]",
        // and with 1 and 2 it yields "[1, 2]".
        if (str.length() > 2)
            str.delete(str.length() - 2, str.length());

        return str.append("]").toString();
    }

    @Override
    public void add(int i, G g) {
        if (clazz == null)
            clazz = g.getClass();

        super.add(i, g);
    }

    @Override
    public boolean add(G g) {
        if (clazz == null)
            clazz = g.getClass();

        return super.add(g);
    }

    @Override
    public boolean addAll(int i, Collection<? extends G> g) {
        var ret = super.addAll(i, g);

        // The class is read after insertion, so for an empty list it comes from the first inserted
        // element, while a list that already had a class keeps it.
        if (size() > 0 && clazz == null)
            clazz = get(0).getClass();

        return ret;
    }

    @Override
    public boolean addAll(Collection<? extends G> g) {
        var ret = super.addAll(g);

        if (size() > 0 && clazz == null)
            clazz = get(0).getClass();

        return ret;
    }

    /**
     * Only the first-recorded class is checked, and isAssignableFrom also accepts subclasses. The
     * casts to Kind<N> are unchecked, so N has to match the element type for nbt() to give a
     * matching collection.
     */
    public Kind<N> kind() {
        if (clazz != null) {
            if (GenericByte.class.isAssignableFrom(clazz))
                return (Kind<N>) Kind.BYTE;
            if (GenericInt.class.isAssignableFrom(clazz))
                return (Kind<N>) Kind.INT;
            if (GenericLong.class.isAssignableFrom(clazz))
                return (Kind<N>) Kind.LONG;
        }

        return (Kind<N>) Kind.LIST;
    }

    /**
     * Pairs a list kind with a supplier of a new empty NBT collection. GenericOps compares kinds
     * by identity against these four static instances, so kind() has to return them rather than
     * new records.
     */
    public record Kind<N extends Tag>(Supplier<? extends CollectionTag<N>> make) {

        public static Kind<ByteTag> BYTE = new Kind<>(() -> new ByteArrayTag(new byte[0]));
        public static Kind<IntTag> INT = new Kind<>(() -> new IntArrayTag(new int[0]));
        public static Kind<LongTag> LONG = new Kind<>(() -> new LongArrayTag(new long[0]));
        public static Kind<Tag> LIST = new Kind<>(() -> new ListTag());

    }
}
