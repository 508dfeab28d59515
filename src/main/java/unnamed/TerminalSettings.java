package unnamed;

/**
 * Terminal settings the renderer reads while drawing. cursorBlink is "ALWAYS", "PROGRAM" (the
 * program decides, DECSCUSR and mode 12) or "NEVER"; the settings store sets it.
 */
public final class TerminalSettings {
    public static volatile String cursorBlink = "PROGRAM";
}
