package unnamed;

/**
 * A float kept for an alignment bias (R8 left it unread).
 */
public final class FloatBox {
    public final float value;

    public FloatBox(float value) {
        this.value = value;
    }
}
