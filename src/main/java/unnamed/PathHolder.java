package unnamed;

import okio.Path;

/** A storage file's path (okio's Path, which is final), held with its text. */
public final class PathHolder {
    public final PathText path;

    public PathHolder(Path path) {
        this.path = new PathText(path);
    }
}
