/*
 * Keeps one terminal cell as public final fields set once in a constructor. The full constructor
 * copies each attribute into its field and into any alias fields, so the aliases always match. The
 * mask constructor resets the masked attributes to their defaults and forwards to it. equals and
 * hashCode use the same nineteen primary fields and skip the aliases, while toString prints only
 * the text and colours.
 */
package unnamed;

import java.util.Objects;

/**
 * One screen cell: its text and the attributes it was printed with. Cells are immutable; a change is
 * a new cell. Callers name some properties differently, so those are stored under each name. The
 * program creates them as TerminalCell; the renderer reads them as GlyphCell.
 */
public class GlyphCell {
    /**
     * Never null, because the constructors replace a null text with a single space; equals relies
     * on this when it calls text.equals.
     */
    public final String text;
    public final String ch;
    public final int foreground;
    public final int background;
    public final boolean bold;
    public final boolean underline;
    public final boolean inverse;
    public final boolean italic;
    public final boolean dim;
    public final boolean faint;
    public final boolean blink;
    public final boolean strikethrough;
    public final boolean invisible;
    public final boolean hidden;
    public final boolean overline;
    public final boolean curlyUnderline;
    public final boolean doubleUnderline;
    /**
     * Nullable, so equals and hashCode go through Objects rather than comparing it directly.
     */
    public final Integer underlineColor;
    public final String hyperlink;
    public final GlyphKey image;
    public final GlyphKey decoration;
    public final boolean wide;
    public final boolean isWide;
    /**
     * Compared in equals like any other attribute, so two cells with the same glyph are unequal
     * when only one of them is a trailing half.
     */
    public final boolean wideTrailer;
    public final boolean isWideContinuation;
    public final boolean wideContinuation;
    public final boolean isProtected;
    public final boolean protectedCell;

    public GlyphCell(String text, int foreground, int background, boolean bold, boolean underline,
                        boolean inverse, boolean italic, boolean dim, boolean blink, boolean strikethrough,
                        boolean invisible, boolean overline, boolean curlyUnderline, Integer underlineColor,
                        String hyperlink, GlyphKey image, boolean wide, boolean wideTrailer, boolean isProtected) {
        // A blank cell holds one space
        this.text = text != null ? text : " ";
        // Copied after the blank substitution, so ch is the same non-null string as text.
        this.ch = this.text;
        this.foreground = foreground;
        this.background = background;
        this.bold = bold;
        this.underline = underline;
        this.inverse = inverse;
        this.italic = italic;
        this.dim = dim;
        // faint, hidden, doubleUnderline, decoration, isWide, the two continuation flags and
        // protectedCell each repeat one parameter and are left out of equals and hashCode.
        this.faint = dim;
        this.blink = blink;
        this.strikethrough = strikethrough;
        this.invisible = invisible;
        this.hidden = invisible;
        this.overline = overline;
        this.curlyUnderline = curlyUnderline;
        this.doubleUnderline = curlyUnderline;
        this.underlineColor = underlineColor;
        this.hyperlink = hyperlink;
        this.image = image;
        this.decoration = image;
        this.wide = wide;
        this.isWide = wide;
        this.wideTrailer = wideTrailer;
        this.isWideContinuation = wideTrailer;
        this.wideContinuation = wideTrailer;
        this.isProtected = isProtected;
        this.protectedCell = isProtected;
    }

    /**
     * The form the callers use: every property but wideTrailer, and a mask whose bit i gives
     * property i its default (blank text, colour 0, false, null). wideTrailer (bit 17) has no value
     * of its own, so a clear bit 17 marks the cell as the right half of a wide character.
     */
    public GlyphCell(String text, int foreground, int background, boolean bold, boolean underline,
                        boolean inverse, boolean italic, boolean dim, boolean blink, boolean strikethrough,
                        boolean invisible, boolean overline, boolean curlyUnderline, Integer underlineColor,
                        String hyperlink, GlyphKey image, boolean wide, boolean isProtected, int mask) {
        // For example, mask 0x20009 with text "ab" and bold true gives a " " cell with bold false
        // and wideTrailer false, and keeps every other argument; mask 0 keeps every argument but
        // makes wideTrailer true.
        this((mask & 1) != 0 ? null : text,
                (mask & 2) != 0 ? 0 : foreground,
                (mask & 4) != 0 ? 0 : background,
                (mask & 8) == 0 && bold,
                (mask & 0x10) == 0 && underline,
                (mask & 0x20) == 0 && inverse,
                (mask & 0x40) == 0 && italic,
                (mask & 0x80) == 0 && dim,
                (mask & 0x100) == 0 && blink,
                (mask & 0x200) == 0 && strikethrough,
                (mask & 0x400) == 0 && invisible,
                (mask & 0x800) == 0 && overline,
                (mask & 0x1000) == 0 && curlyUnderline,
                (mask & 0x2000) != 0 ? null : underlineColor,
                (mask & 0x4000) != 0 ? null : hyperlink,
                (mask & 0x8000) != 0 ? null : image,
                (mask & 0x10000) == 0 && wide,
                (mask & 0x20000) == 0,
                (mask & 0x40000) == 0 && isProtected);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GlyphCell)) {
            return false;
        }
        GlyphCell c = (GlyphCell) other;
        // text needs no null check because the constructors never store null; underlineColor,
        // hyperlink and image can be null and use Objects.equals.
        return text.equals(c.text) && foreground == c.foreground && background == c.background
                && bold == c.bold && underline == c.underline && inverse == c.inverse && italic == c.italic
                && dim == c.dim && blink == c.blink && strikethrough == c.strikethrough
                && invisible == c.invisible && overline == c.overline && curlyUnderline == c.curlyUnderline
                && Objects.equals(underlineColor, c.underlineColor) && Objects.equals(hyperlink, c.hyperlink)
                && Objects.equals(image, c.image) && wide == c.wide && wideTrailer == c.wideTrailer
                && isProtected == c.isProtected;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal cells always hash alike.
        return Objects.hash(text, foreground, background, bold, underline, inverse, italic, dim, blink,
                strikethrough, invisible, overline, curlyUnderline, underlineColor, hyperlink, image, wide,
                wideTrailer, isProtected);
    }

    @Override
    public String toString() {
        // Leaves out every flag, so two unequal cells can print the same.
        return "Cell(" + text + ", fg=" + foreground + ", bg=" + background + ")";
    }
}
