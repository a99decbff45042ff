// Stand-in for Minecraft's CollectionTag: a list of tags that is a tag, printed as SNBT
// behind its kind's prefix. The game provides the real one.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * set and remove throw UnsupportedOperationException here, as AbstractList does, while Minecraft's
 * collection tags support them.
 */
public abstract class CollectionTag<T extends Tag> extends AbstractList<T> implements Tag {

    private final List<T> tags = new ArrayList<>();
    private final String prefix;

    protected CollectionTag(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public T get(int i) {
        return tags.get(i);
    }

    @Override
    public int size() {
        return tags.size();
    }

    @Override
    public void add(int i, T tag) {
        tags.add(i, tag);
    }

    @Override
    public String toString() {
        return tags.stream().map(Object::toString).collect(Collectors.joining(",", "[" + prefix, "]"));
    }
}
