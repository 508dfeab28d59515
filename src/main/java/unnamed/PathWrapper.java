package unnamed;

import android.graphics.Path;

/** A platform path as a vector node keeps it (Compose's AndroidPath). */
public final class PathWrapper {
    public final Path path;

    public PathWrapper(Path path) {
        this.path = path;
    }

    public void rewind() {
        path.rewind();
    }

    public void reset() {
        path.reset();
    }

    // Adds source's contours to target.
    public static void append(PathWrapper target, PathWrapper source) {
        target.path.addPath(source.path);
    }
}
