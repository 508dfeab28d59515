package unnamed;

/**
 * R8's face of an open session's entry: SessionEntry extends it (a id, b profile id, c display
 * title, d title, e exited, f pinned).
 */
public abstract class ir1 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final boolean e;
    public final boolean f;

    protected ir1(String a, String b, String c, String d, boolean e, boolean f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
