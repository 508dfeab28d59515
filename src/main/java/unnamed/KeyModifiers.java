package unnamed;

/** The on-screen Ctrl and Alt latches applied to typed text, as the key bar and panes send it. */
public final class KeyModifiers {
    private KeyModifiers() {
    }

    // Ctrl maps a character to its C0 control code; others pass unchanged
    public static char toControl(char c) {
        if (c >= 'a' && c <= 'z') {
            return (char) (c - 'a' + 1);
        }
        if (c >= '@' && c <= '_') {
            return (char) (c - '@');
        }
        if (c == ' ') {
            return 0;
        }
        if (c == '?') {
            return 127;
        }
        return c;
    }

    // Ctrl first, then Alt's ESC prefix, as KeySequenceHandler orders them
    public static String apply(String text, boolean ctrl, boolean alt) {
        if (ctrl) {
            StringBuilder sb = new StringBuilder(text.length());
            for (int i = 0; i < text.length(); i++) {
                sb.append(toControl(text.charAt(i)));
            }
            text = sb.toString();
        }
        return alt ? "\u001b" + text : text;
    }

    public static boolean isSet(MutableStateRef state) {
        return state != null && Boolean.TRUE.equals(state.getValue());
    }

    // A latch applies to one key only
    public static void release(MutableStateRef a, MutableStateRef b, MutableStateRef c, MutableStateRef d) {
        a.setValue(Boolean.FALSE);
        b.setValue(Boolean.FALSE);
        c.setValue(Boolean.FALSE);
        d.setValue(Boolean.FALSE);
    }
}
