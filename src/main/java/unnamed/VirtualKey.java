package unnamed;

/**
 * A key of the virtual key bar: its label and the text it sends (xterm sequences, normal cursor
 * mode). CTRL and ALT send nothing themselves; they latch a modifier for the next key.
 */
public enum VirtualKey {
    ESC("ESC", "\u001b"),
    SLASH("/", "/"),
    DASH("-", "-"),
    HOME("HOME", "\u001b[H"),
    UP("\u2191", "\u001b[A"),
    END("END", "\u001b[F"),
    PGUP("PGUP", "\u001b[5~"),
    TAB("TAB", "\t"),
    INSERT("INS", "\u001b[2~"),
    CTRL("CTRL", ""),
    ALT("ALT", ""),
    LEFT("\u2190", "\u001b[D"),
    DOWN("\u2193", "\u001b[B"),
    RIGHT("\u2192", "\u001b[C"),
    PGDN("PGDN", "\u001b[6~");

    public final String label;
    public final String sequence;

    VirtualKey(String label, String sequence) {
        this.label = label;
        this.sequence = sequence;
    }
}
