// Stand-in for Minecraft's StringTag; the game provides the real one.
package net.minecraft.nbt;

public class StringTag implements Tag {

    private final String value;

    private StringTag(String value) {
        this.value = value;
    }

    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    @Override
    public String toString() {
        // Always uses double quotes here, while Minecraft switches to single quotes when the text
        // holds a double quote.
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
