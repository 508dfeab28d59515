package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileUtil {
    // The profile editor's delete and kill buttons.
    public static VectorIcon getDeleteIcon() {
        return MenuIcons.delete;
    }

    // A key event's compose Key value (the key code in the high 32 bits).
    public static long keyId(android.view.KeyEvent event) {
        return (long) event.getKeyCode() << 32;
    }

    // A key event's compose KeyEventType: 2 down, 1 up, 0 other.
    public static int keyAction(android.view.KeyEvent event) {
        switch (event.getAction()) {
            case android.view.KeyEvent.ACTION_DOWN:
                return 2;
            case android.view.KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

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
