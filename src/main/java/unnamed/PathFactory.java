package unnamed;

import android.graphics.Path;

/** New empty paths for vector nodes. */
public final class PathFactory {
    public static PathWrapper create() {
        return new PathWrapper(new Path());
    }
}
