package unnamed;

/**
 * A pointer icon type (1000 default, 1007 crosshair, 1008 text, 1002 hand), as AndroidPointerIconType.
 */
public final class CloseCode {
    public final int type;

    public CloseCode(int type) {
        this.type = type;
    }
}
