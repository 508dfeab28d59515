package unnamed;

/**
 * Argument and state checks of the Kotlin library.
 */
public abstract class Checks {
    // The end index check of copyOfRange: toIndex may equal the size but not exceed it.
    public static void checkEndIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    // Keys that click a focused clickable: D-pad centre, Enter, numpad Enter, space.
    public static boolean isActivationKey(android.view.KeyEvent event) {
        int code = event.getKeyCode();
        return code == android.view.KeyEvent.KEYCODE_DPAD_CENTER || code == android.view.KeyEvent.KEYCODE_ENTER
                || code == android.view.KeyEvent.KEYCODE_NUMPAD_ENTER || code == android.view.KeyEvent.KEYCODE_SPACE;
    }

    // Kotlin's check(false) { message }.
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
