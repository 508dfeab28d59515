package unnamed;

/**
 * A press or release at a position (packed Offset), as the clickable node gets it.
 */
public final class PressEvent {
    public final long position;

    public PressEvent(long position) {
        this.position = position;
    }
}
