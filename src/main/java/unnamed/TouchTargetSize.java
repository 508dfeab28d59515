package unnamed;

/**
 * A minimum touch target size in dp (a packed DpSize: width high, height low).
 */
public final class TouchTargetSize {
    public final long packedSize;

    public TouchTargetSize(long packedSize) {
        this.packedSize = packedSize;
    }

    public long getPackedSize() {
        return packedSize;
    }
}
