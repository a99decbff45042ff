// Stand-in for Minecraft's NumericTag: a number and its SNBT suffix. The game provides the real one.
package net.minecraft.nbt;

/**
 * No equals here, unlike Minecraft's tags, which compare by value.
 */
public abstract class NumericTag implements Tag {

    private final Number value;
    private final String suffix;

    protected NumericTag(Number value, String suffix) {
        this.value = value;
        this.suffix = suffix;
    }

    @Override
    public String toString() {
        return value + suffix;
    }
}
