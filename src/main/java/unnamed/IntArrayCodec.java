package unnamed;

/** The stored form of a palette: TerminalPalette's JSON array of ints. */
public final class IntArrayCodec {
    public static String encode(int[] colors) {
        return TerminalPalette.toJson(colors);
    }
}
