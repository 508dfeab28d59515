package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileUtil {
    public static byte[] readAllBytes(File file) {
        return FilesKt.readBytes(file);
    }
}
