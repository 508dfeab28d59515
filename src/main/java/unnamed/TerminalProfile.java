package unnamed;

/**
 * The terminal type picked from TERM: its conformance level (DECSCL, DA) and its device attribute
 * replies. The emulator's parts also call it TerminalConfig and GridListener.
 */
public enum TerminalProfile {
    GENERIC(4, "\u001b[?64;1;2;6;9;15;16;17;18;21;22;28c"),
    XTERM(4, "\u001b[?64;1;2;6;9;15;16;17;18;21;22;28c"),
    XTERM_COLOR(4, "\u001b[?64;1;2;6;9;15;16;17;18;21;22;28c"),
    VT100(1, "\u001b[?1;2c"),
    VT220(2, "\u001b[?62;1;2;6;9;15;16;17;18;21;22;28c"),
    ANSI(1, "\u001b[?1;2c"),
    SCREEN_TMUX(4, "\u001b[?64;1;2;6;9;15;16;17;18;21;22;28c");

    public final int conformanceLevel;
    // DA1 reply (CSI c, ESC Z)
    public final String primaryAttributes;
    public final String deviceAttributesReply;
    // DA2 reply (CSI > c)
    public final String secondaryAttributes;

    TerminalProfile(int conformanceLevel, String primaryAttributes) {
        this.conformanceLevel = conformanceLevel;
        this.primaryAttributes = primaryAttributes;
        this.deviceAttributesReply = primaryAttributes;
        this.secondaryAttributes = "\u001b[>1;10;0c";
    }
}
