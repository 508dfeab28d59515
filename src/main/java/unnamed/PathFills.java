package unnamed;

/**
 * PathFillType.NonZero, the default fill of a vector path.
 */
public final class PathFills {
    public static final int defaultFill = 0;
}
