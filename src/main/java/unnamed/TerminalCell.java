/*
 * A screen cell that adds no state or behaviour to GlyphCell. Both constructors hand their
 * arguments to GlyphCell in the order they receive them. One takes an explicit wideTrailer flag,
 * and the other takes a trailing mask for GlyphCell's masked constructor.
 */
package unnamed;

/**
 * A screen cell (see GlyphCell for its properties and the masked constructor).
 */
public final class TerminalCell extends GlyphCell {
    /**
     * The full form: nineteen values, with wideTrailer between wide and isProtected, all go to
     * GlyphCell unchanged.
     */
    public TerminalCell(String text, int foreground, int background, boolean bold, boolean underline,
                        boolean inverse, boolean italic, boolean dim, boolean blink, boolean strikethrough,
                        boolean invisible, boolean overline, boolean curlyUnderline, Integer underlineColor,
                        String hyperlink, GlyphKey image, boolean wide, boolean wideTrailer, boolean isProtected) {
        super(text, foreground, background, bold, underline, inverse, italic, dim, blink, strikethrough, invisible,
                overline, curlyUnderline, underlineColor, hyperlink, image, wide, wideTrailer, isProtected);
    }

    /**
     * Unlike the constructor above, this one has no wideTrailer parameter. The trailing int mask
     * is passed to GlyphCell as its last argument, right after isProtected.
     */
    public TerminalCell(String text, int foreground, int background, boolean bold, boolean underline,
                        boolean inverse, boolean italic, boolean dim, boolean blink, boolean strikethrough,
                        boolean invisible, boolean overline, boolean curlyUnderline, Integer underlineColor,
                        String hyperlink, GlyphKey image, boolean wide, boolean isProtected, int mask) {
        super(text, foreground, background, bold, underline, inverse, italic, dim, blink, strikethrough, invisible,
                overline, curlyUnderline, underlineColor, hyperlink, image, wide, isProtected, mask);
    }
}
