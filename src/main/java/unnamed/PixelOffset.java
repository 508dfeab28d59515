package unnamed;

/**
 * An offset in whole pixels packed into one long: x in the high 32 bits, y in the low.
 */
public final class PixelOffset {
    public final long value;

    public PixelOffset(long value) {
        this.value = value;
    }

    public static PixelOffset box(long value) {
        return new PixelOffset(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PixelOffset && ((PixelOffset) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
