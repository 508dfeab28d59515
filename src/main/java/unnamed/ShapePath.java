package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The outline of a shape as a list of arcs (material's ShapePath), with the shadow segments drawn
 * along it, the pen's end point and the direction the shadow currently faces.
 */
public final class ShapePath {
    public final List<OvalPath> ovals = new ArrayList<>();
    public final List<PathSegment> segments = new ArrayList<>();
    public float x;
    public float y;
    public float angle;

    // Starts over at (0, startY) with the shadow facing startAngle (material's reset; endAngle
    // is where the path's shadow will end).
    public void addArc(float startY, float startAngle, float endAngle) {
        ovals.clear();
        segments.clear();
        x = 0f;
        y = startY;
        angle = startAngle;
    }

    // Turns the shadow to nextAngle, with a connecting shadow segment when it turns by at most 180°.
    public void setAngle(float nextAngle) {
        if (angle == nextAngle) {
            return;
        }
        float sweep = (nextAngle - angle + 360f) % 360f;
        if (sweep > 180f) {
            return;
        }
        OvalPath connection = new OvalPath(x, y, x, y);
        connection.startAngle = angle;
        connection.sweepAngle = sweep;
        segments.add(new PathSegment(connection));
        angle = nextAngle;
    }
}
