package unnamed;

/** A measured container size, packed as IntSize packs it: width in the high 32 bits, height low. */
public final class bn0 {
    public final long a;

    public bn0(long packed) {
        this.a = packed;
    }
}
