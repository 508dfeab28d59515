package unnamed;

/** R8's top app bar scope (material3): i is its colours. */
public final class h32 {
    public final kj2 i;

    public h32(kj2 i) {
        this.i = i;
    }
}
