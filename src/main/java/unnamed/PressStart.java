package unnamed;

/**
 * A press interaction at a position (packed Offset).
 */
public final class PressStart {
    public final long position;

    public PressStart(long position) {
        this.position = position;
    }
}
