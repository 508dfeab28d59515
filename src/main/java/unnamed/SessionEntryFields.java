package unnamed;

/**
 * The fields of an open session's entry as the screen reads them: SessionEntry extends it (a id,
 * b profile id, c display title, d title, e exited, f pinned).
 */
public abstract class SessionEntryFields {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final boolean e;
    public final boolean f;

    protected SessionEntryFields(String a, String b, String c, String d, boolean e, boolean f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
