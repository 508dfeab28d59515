package unnamed;

/**
 * A solid-colour fill (SolidColor) for a vector path; color is a packed Compose colour.
 */
public final class SolidBrush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }
}
