package unnamed;

/** A top app bar's colours (material3's TopAppBarColors), the two PairedListBuilder kind 0 blends: a container, b scrolled container. */
public final class AppBarColors {
    public final long a;
    public final long b;

    public AppBarColors(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
