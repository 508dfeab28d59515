package unnamed;

/** The main screen's name for TerminalPalette's palette parsing. */
public final class PaletteParser {
    public static int[] parse(String json) {
        return TerminalPalette.parseColors(json);
    }
}
