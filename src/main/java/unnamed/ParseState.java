package unnamed;

/**
 * States of the escape sequence parser in TerminalEmulator.feedChar.
 */
public enum ParseState {
    NORMAL,
    ESCAPE,
    CSI,
    OSC,
    DCS,
    APC,
    // After ESC ( ) * + - . / : the final byte picks the character set
    CHARSET,
    // After ESC #
    DECALN,
    // After ESC SP or ESC %
    DECSTR_PARAM;

    // The ESC handler names the last two states by what starts them
    public static final ParseState ESC_INTERMEDIATE = DECSTR_PARAM;
    public static final ParseState DECALN_CHECK = DECALN;
}
