package unnamed;

/**
 * Text attributes saved with the cursor (DECSC, alternate screen); TerminalEmulator.saveAttributes
 * and restoreAttributes fill and read it field for field.
 */
public final class SavedCursor {
    public int foreground;
    public int background;
    public boolean bold;
    public boolean underline;
    public boolean inverse;
    public boolean italic;
    public boolean dim;
    public boolean blink;
    public boolean strikethrough;
    public boolean invisible;
    public boolean overline;
    public boolean curlyUnderline;
    public Integer underlineColor;
}
