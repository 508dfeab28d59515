package unnamed;

import android.graphics.PathMeasure;

/** Measures a path's length and cuts segments out of it (Compose's AndroidPathMeasure). */
public final class PathMeasureHolder {
    public final PathMeasure pathMeasure = new PathMeasure();

    // Appends the part between start and end (distances along the path) to destination.
    public boolean getSegment(float start, float end, PathWrapper destination) {
        return pathMeasure.getSegment(start, end, destination.path, true);
    }
}
