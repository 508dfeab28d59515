package unnamed;

/**
 * The four character set slots G0 to G3; ordinals are reported in DECCIR.
 */
public enum CharsetSlot {
    G0,
    G1,
    G2,
    G3
}
