package unnamed;

import okio.Path;

/**
 * OkioStorage's companion: its instance is the lock guarding the active-storage set, and create
 * parses a path as okio's Path.Companion.get does.
 */
public final class OkioStorageCompanion {
    public static PathHolder create(String path, boolean normalize) {
        return new PathHolder(Path.Companion.get(path, normalize));
    }
}
