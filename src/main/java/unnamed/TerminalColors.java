package unnamed;

/**
 * The colours the terminal is drawn with: 16 palette colours, foreground, background, and optional
 * error and status colours that stand for the palette's red (1) and yellow (3) (null keeps the
 * palette's own).
 */
public final class TerminalColors {
    // The default palette, foreground 0xFFE6E6E6 on black.
    public static final TerminalColors DEFAULT = new TerminalColors(ThemePresets.defaultScheme.palette.clone(),
            0xFFE6E6E6, 0xFF000000, null, null);

    public final int[] colors;
    // The same array, under the name TerminalPalette reads.
    public final int[] palette;
    public final int foreground;
    public final int background;
    public final Integer errorColor;
    public final Integer statusColor;

    public TerminalColors(int[] colors, int foreground, int background, Integer errorColor, Integer statusColor) {
        this.colors = colors;
        this.palette = colors;
        this.foreground = foreground;
        this.background = background;
        this.errorColor = errorColor;
        this.statusColor = statusColor;
    }

    /**
     * The ARGB colour of a cell colour value: 0x1RRGGBB is a direct colour; otherwise a palette index,
     * where 15 and 0 (the emulator's defaults) are the foreground and background, 0-15 the palette,
     * 16-231 the 6x6x6 cube and 232-255 the grey ramp.
     */
    public int resolve(int cellColor) {
        if ((cellColor & 0x1000000) != 0) {
            return 0xff000000 | (cellColor & 0xffffff);
        }
        if (cellColor == 15) {
            return foreground;
        }
        if (cellColor == 0) {
            return background;
        }
        if (cellColor == 1 && errorColor != null) {
            return errorColor;
        }
        if (cellColor == 3 && statusColor != null) {
            return statusColor;
        }
        if (cellColor > 0 && cellColor < 16 && cellColor < colors.length) {
            return colors[cellColor];
        }
        if (cellColor >= 16 && cellColor < 232) {
            int index = cellColor - 16;
            int[] levels = {0, 95, 135, 175, 215, 255};
            return 0xff000000 | levels[index / 36] << 16 | levels[index / 6 % 6] << 8 | levels[index % 6];
        }
        if (cellColor >= 232 && cellColor < 256) {
            int grey = 8 + 10 * (cellColor - 232);
            return 0xff000000 | grey << 16 | grey << 8 | grey;
        }
        return foreground;
    }
}
