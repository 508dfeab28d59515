package unnamed;

/**
 * The cursor-key sequences of the key profile: SS3 form in application cursor mode (DECCKM),
 * CSI form otherwise. The profile's own fields (backspace, Home/End, F1-F4) belong to the
 * emulator's TerminalProfile.
 */
public final class CursorKeySequences {
    public static String arrowSequence(char finalChar, boolean applicationCursor) {
        return (applicationCursor ? "\u001bO" : "\u001b[") + finalChar;
    }
}
