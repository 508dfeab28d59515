package unnamed;

/** R8's KeyInfo (Compose runtime): a is a group's key, b its object key (null when none). */
public final class jp0 {
    public final int a;
    public final Object b;

    public jp0(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
