package unnamed;

/**
 * How the last sixel colour was given: not yet, as HLS or as RGB.
 */
public enum SixelColorMode {
    NONE,
    HLS,
    RGB
}
