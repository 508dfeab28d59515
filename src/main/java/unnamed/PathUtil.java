package unnamed;

import okio.Path;

/** Path checks OkioStorageFunction makes. */
public final class PathUtil {
    // Length of the path's root, or -1 for a relative path (okio keeps its own rootLength internal).
    public static int rootIndex(PathHolder file) {
        Path root = file.path.path.getRoot();
        return root == null ? -1 : root.toString().length();
    }
}
