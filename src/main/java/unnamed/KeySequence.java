package unnamed;

import java.util.List;

/**
 * What a user-defined extra key sends: key names (VirtualKey names, CTRL/ALT modifiers or single
 * characters), as KeySequenceHandler turns them into text.
 */
public class KeySequence {
    public final List keys;

    public KeySequence(List keys) {
        this.keys = keys;
    }
}
