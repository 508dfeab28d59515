package unnamed;

/** An arc of the oval in the given bounds (material's ShapePath.PathArcOperation). */
public final class OvalPath {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public OvalPath(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
