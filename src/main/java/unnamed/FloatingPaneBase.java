package unnamed;

/** The base of a floating pane: SessionWeight extends it (a id, b position, c size, d z-order). */
public abstract class FloatingPaneBase {
    public final String a;
    public final long b;
    public final long c;
    public final float d;

    protected FloatingPaneBase(String a, long b, long c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
