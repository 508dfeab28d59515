/*
 * Adds a quarter-circle arc to a ShapePath. It first adds an arc of radius centerX·centerY, then
 * records an oval with twice that diameter, swept 90° from 180°, as both an oval and a segment.
 * Finally it sets the path angle and the pen position at the end of the sweep.
 */
package unnamed;

public final class CircleShape extends CornerTreatment {

    @Override
    public void addToPath(ShapePath path, float centerX, float centerY) {
        float radius = centerY * centerX;
        path.addArc(radius, 180f, 90f);

        float diameter = centerY * 2f * centerX;
        OvalPath oval = new OvalPath(0f, 0f, diameter, diameter);
        oval.startAngle = 180f;
        oval.sweepAngle = 90f;
        path.ovals.add(oval);

        PathSegment segment = new PathSegment(oval);
        path.setAngle(180f);
        path.segments.add(segment);

        path.angle = 270f;
        float centerOffset = (0f + diameter) * 0.5f;
        float halfDiameter = (diameter - 0f) / 2f;
        double radians = Math.toRadians(270.0);
        // In float, cos(270°) is close to zero and sin(270°) is -1, so with a diameter of 16 the
        // pen lands near (8, 0).
        path.x = (float) Math.cos(radians) * halfDiameter + centerOffset;
        double sinRadians = Math.toRadians(270.0);
        path.y = halfDiameter * (float) Math.sin(sinRadians) + centerOffset;
    }
}
