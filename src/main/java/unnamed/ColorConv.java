package unnamed;

/**
 * A Compose colour as an ARGB int (Color.toArgb).
 */
public final class ColorConv {
    public static int toArgb(long color) {
        return TerminalUtilsUi.colorToArgb(color);
    }
}
