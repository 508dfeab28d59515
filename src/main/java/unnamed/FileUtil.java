package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileUtil {
    public static byte[] readAllBytes(File file) {
        return FilesKt.readBytes(file);
    }

    // datastore's data migrations run over the initializer api (DataMigrationInitializer's
    // runMigrations, whose frame ContinuationState copies; the library reaches it through
    // getInitializer).
    public static Object runSuspend(java.util.List migrations, androidx.datastore.core.InitializerApi api,
                                    kotlin.coroutines.Continuation continuation) {
        return androidx.datastore.core.DataMigrationInitializer.Companion.getInitializer(migrations).invoke(api, continuation);
    }
}
