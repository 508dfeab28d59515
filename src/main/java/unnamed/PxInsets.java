package unnamed;

/** Insets in px as R8's fields name them: a left, b top, c right, d bottom. */
public final class PxInsets {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public PxInsets(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
