package unnamed;

/** A colour preset (ThemePresets): a name, 16 palette colours, and its foreground and background. */
public final class ColorScheme extends ColorEntry {
    // The same values as primaryValue and secondaryValue, under the colour writers' names.
    public final int foreground;
    public final int background;

    public ColorScheme(String name, int[] palette, int foreground, int background) {
        super(name, palette, foreground, background);
        this.foreground = foreground;
        this.background = background;
    }
}
