package unnamed;

import java.util.List;

/**
 * A user-defined extra key as the key bar's KeyGroup draws it: its label, its key names (the key
 * bar calls them modifiers: an entry of only CTRL or only ALT is that modifier's toggle), and
 * whether holding it repeats.
 */
public class KeyEntry extends KeySequence {
    public final String label;
    public final List modifiers;
    public final boolean repeatable;

    public KeyEntry(String label, List modifiers, boolean repeatable) {
        super(modifiers);
        this.label = label;
        this.modifiers = modifiers;
        this.repeatable = repeatable;
    }
}
