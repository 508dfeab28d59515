package unnamed;

/** A named colour: opaque ARGB, under the two names its readers use (color, argb). */
public final class NamedColor {
    public final String name;
    public final int color;
    public final int argb;
    // The colour search also matches the hex digits, lower case (e.g. "ff5555").
    public final String searchKey;

    public NamedColor(String name, int argb) {
        this.name = name;
        this.color = argb;
        this.argb = argb;
        this.searchKey = String.format("%06x", argb & 0xFFFFFF);
    }

    // Exact name as listed in NamedColors; an unknown name is a programming error.
    public static NamedColor byName(String name) {
        for (Object item : NamedColors.list) {
            NamedColor named = (NamedColor) item;
            if (named.name.equals(name)) {
                return named;
            }
        }
        throw new IllegalArgumentException("Unknown color name: " + name);
    }
}
