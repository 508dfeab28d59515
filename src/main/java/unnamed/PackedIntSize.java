package unnamed;

/** A measured container size, packed as IntSize packs it: width in the high 32 bits, height low. */
public final class PackedIntSize {
    public final long a;

    public PackedIntSize(long packed) {
        this.a = packed;
    }
}
