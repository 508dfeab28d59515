package unnamed;

/**
 * Compose colours as packed longs (Color.value) and alpha copies of them.
 */
public final class Colors {
    public static final long black = TerminalUtilsUi.colorOf("black");
    public static final long gray = TerminalUtilsUi.colorOf("gray");
    public static final long transparent = TerminalUtilsUi.colorOf("transparent");
    // Read before each colour constant (the touch of Color's companion).
    public static final int companionMarker = 0;

    // Whole cells that fit (cells = size / cell size), at least 1; a size that is not a number
    // keeps the current count.
    public static int clamp(float cells, int current) {
        if (Float.isNaN(cells) || Float.isInfinite(cells)) {
            return current;
        }
        int whole = (int) cells;
        return whole < 1 ? 1 : whole;
    }

    // The close-split label's icon (see ButtonColors).
    public static ButtonColors buttonColors() {
        return new ButtonColors(AppIcons.close);
    }

    public static long withAlpha(float alpha, long color) {
        return TerminalUtilsUi.colorWithAlpha(alpha, color);
    }

    // The control character Ctrl makes of c (the key bar's Ctrl latch)
    public static Character toControl(char c) {
        return KeyModifiers.toControl(c);
    }
}
