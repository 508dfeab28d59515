package unnamed;

/**
 * Character sets a slot can hold. The emulator tests ordinals: 0 is ASCII (no translation), 1 the
 * DEC line drawing set, 2 UK, 3 to 13 the national sets, 14 and 15 the 96-character sets. The
 * designation is the final byte (or bytes) that selects the set, as DECCIR reports it.
 */
public enum CharsetMode {
    ASCII("B"),
    GRAPHICS("0"),
    UK("A"),
    DUTCH("4"),
    FINNISH("C"),
    FRENCH("R"),
    FRENCH_CANADIAN("Q"),
    GERMAN("K"),
    ITALIAN("Y"),
    NORWEGIAN_DANISH("E"),
    PORTUGUESE("%6"),
    SPANISH("Z"),
    SWEDISH("H"),
    SWISS("="),
    DEC_SUPP("%5"),
    LATIN1_SUPP("A");

    public final String designation;

    CharsetMode(String designation) {
        this.designation = designation;
    }
}
