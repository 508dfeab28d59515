/*
 * Holds a fixed list of four font choice names.
 */
package unnamed;

import java.util.List;

public abstract class MonospaceFonts {
    public static final List fontNames = ListFactory.listOf(new String[]{"Monospace", "Sans Mono", "Serif Mono", "Custom"});
}
