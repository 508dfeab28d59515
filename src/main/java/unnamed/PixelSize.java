package unnamed;

/**
 * A size in whole pixels packed into one long: width in the high 32 bits, height in the low.
 */
public final class PixelSize {
    public final long value;

    public PixelSize(long value) {
        this.value = value;
    }

    // CoroutineTask's name for the packed value.
    public long getPacked() {
        return value;
    }

    public static PixelSize box(long value) {
        return new PixelSize(value);
    }

    public static boolean valuesEqual(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PixelSize && ((PixelSize) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return (int) (value >> 32) + " x " + (int) value;
    }
}
