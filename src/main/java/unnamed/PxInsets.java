package unnamed;

/** Insets in px: left, top, right, bottom. */
public final class PxInsets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PxInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
