package unnamed;

/** R8's face of a floating pane: SessionWeight extends it (a id, b position, c size, d z-order). */
public abstract class af1 {
    public final String a;
    public final long b;
    public final long c;
    public final float d;

    protected af1(String a, long b, long c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
