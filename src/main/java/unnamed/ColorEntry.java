package unnamed;

/**
 * A colour preset as the colour page reads it: primaryValue is the text and secondaryValue the
 * background colour that go with its palette.
 */
public class ColorEntry {
    public final String name;
    public final int[] palette;
    public final int primaryValue;
    public final int secondaryValue;

    public ColorEntry(String name, int[] palette, int primaryValue, int secondaryValue) {
        this.name = name;
        this.palette = palette;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }
}
