/*
 * Holds a list of menu components, which toString joins with newline-tab separators; EMPTY is a
 * shared instance backed by EmptyList.
 */
package unnamed;

import java.util.List;

public final class TextContextMenuData {
    public final List components;

    public TextContextMenuData(List components) {
        this.components = components;
    }

    @Override
    public String toString() {
        return FormatKt.concat("TextContextMenuData(components=", JoinUtils.joinToString(components, "\n\t", null, 56), ")");
    }

    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyList.INSTANCE);
}
