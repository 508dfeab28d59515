package unnamed;

/**
 * A float kept for an alignment bias (nothing reads it).
 */
public final class FloatBox {
    public final float value;

    public FloatBox(float value) {
        this.value = value;
    }
}
