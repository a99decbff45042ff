// Stand-in for Minecraft's ListTag; the game provides the real one.
package net.minecraft.nbt;

public class ListTag extends CollectionTag<Tag> {

    /**
     * Mixed element types are accepted here, while Minecraft's ListTag throws on a tag of another
     * type.
     */
    public ListTag() {
        super("");
    }
}
