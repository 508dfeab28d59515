package unnamed;

/**
 * The text being edited, which EditCommands change in place.
 */
public final class EditingBuffer {
    public final StringBuilder text;

    public EditingBuffer(String text) {
        this.text = new StringBuilder(text);
    }

    // Replaces the characters from start (inclusive) to end (exclusive).
    public void replace(int start, int end, String replacement) {
        text.replace(start, end, replacement);
    }
}
