package unnamed;

/** The shadow drawn along one arc of a shape path (material's ShapePath.ArcShadowOperation). */
public final class PathSegment {
    public final OvalPath arc;

    public PathSegment(OvalPath arc) {
        this.arc = arc;
    }
}
