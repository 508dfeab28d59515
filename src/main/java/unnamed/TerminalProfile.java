package unnamed;

/**
 * The terminal type picked from TERM: its conformance level (DECSCL, DA) and its device attribute
 * replies. The emulator's parts also call it TerminalConfig and GridListener.
 */
public enum TerminalProfile {
    GENERIC(4, "\u001b[?64;1;2;6;9;15;16;17;18;21;22;28c", xtermKeys()),
    XTERM(4, "\u001b[?64;1;2;6;9;15;16;17;18;21;22;28c", xtermKeys()),
    XTERM_COLOR(4, "\u001b[?64;1;2;6;9;15;16;17;18;21;22;28c", xtermKeys()),
    VT100(1, "\u001b[?1;2c", new String[] {"\u007f", "\u001b[H", "\u001bOH", "\u001b[F", "\u001bOF", "\u001bO"}),
    VT220(2, "\u001b[?62;1;2;6;9;15;16;17;18;21;22;28c",
            new String[] {"\u007f", "\u001b[1~", "\u001b[1~", "\u001b[4~", "\u001b[4~", "\u001bO"}),
    // SCO-style ANSI consoles: ^H for backspace, F1-F4 as CSI M..P
    ANSI(1, "\u001b[?1;2c", new String[] {"\b", "\u001b[H", "\u001b[H", "\u001b[F", "\u001b[F", "\u001b["}),
    SCREEN_TMUX(4, "\u001b[?64;1;2;6;9;15;16;17;18;21;22;28c", xtermKeys());

    // The keys MainActivity encodes from the profile: backspace, Home (normal/application cursor
    // mode), End (same), and the F1-F4 prefix. Only xterm-like types take modifier parameters.
    private static String[] xtermKeys() {
        return new String[] {"\u007f", "\u001b[H", "\u001bOH", "\u001b[F", "\u001bOF", "\u001bO"};
    }

    public final int conformanceLevel;
    // DA1 reply (CSI c, ESC Z)
    public final String primaryAttributes;
    public final String deviceAttributesReply;
    // DA2 reply (CSI > c)
    public final String secondaryAttributes;
    // backspace, Home, application Home, End, application End
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final String h;
    // xterm-style modifier parameters (CSI 1;m H) for cursor and function keys
    public final boolean j;
    private final String functionKeyPrefix;

    TerminalProfile(int conformanceLevel, String primaryAttributes, String[] keys) {
        this.conformanceLevel = conformanceLevel;
        this.primaryAttributes = primaryAttributes;
        this.deviceAttributesReply = primaryAttributes;
        this.secondaryAttributes = "\u001b[>1;10;0c";
        this.d = keys[0];
        this.e = keys[1];
        this.f = keys[2];
        this.g = keys[3];
        this.h = keys[4];
        this.j = conformanceLevel >= 4;
        this.functionKeyPrefix = keys[5];
    }

    // F1-F4 (n = 1..4): SS3 P..S, or CSI M..P on ANSI consoles
    public String b(int n) {
        char first = functionKeyPrefix.equals("\u001bO") ? 'P' : 'M';
        return functionKeyPrefix + (char) (first + n - 1);
    }
}
