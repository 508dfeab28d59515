package unnamed;

/** R8's TopAppBarColors (material3), the two colours PairedListBuilder kind 0 blends: a container, b scrolled container. */
public final class kj2 {
    public final long a;
    public final long b;

    public kj2(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
