package unnamed;

import okio.Path;

/** The text of a file path (okio's Path), as OkioStorageFunction reads it. */
public final class PathText {
    public final Path path;

    public PathText(Path path) {
        this.path = path;
    }

    public String asString() {
        return path.toString();
    }
}
