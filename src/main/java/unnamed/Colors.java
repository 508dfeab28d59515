package unnamed;

/**
 * Compose colours as packed longs (Color.value) and alpha copies of them.
 */
public final class Colors {
    public static final long black = TerminalUtilsUi.colorOf("black");
    public static final long gray = TerminalUtilsUi.colorOf("gray");
    public static final long transparent = TerminalUtilsUi.colorOf("transparent");
    // Read before each colour constant, as R8 left the touch of Color's companion.
    public static final int companionMarker = 0;

    public static long withAlpha(float alpha, long color) {
        return TerminalUtilsUi.colorWithAlpha(alpha, color);
    }
}
