package unnamed;

/**
 * Argument and state checks of the Kotlin library, as the decompiled code calls them.
 */
public abstract class Checks {
    // The end index check of copyOfRange: toIndex may equal the size but not exceed it.
    public static void checkEndIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    // Kotlin's check(false) { message }.
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
