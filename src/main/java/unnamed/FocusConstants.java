package unnamed;

/**
 * Sizes of the clickable node's key press map.
 */
public final class FocusConstants {
    public static final int DEFAULT = 6;

    private FocusConstants() {
    }
}
