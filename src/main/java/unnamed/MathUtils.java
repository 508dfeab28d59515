package unnamed;

import java.io.Closeable;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.io.CloseableKt;

/**
 * Static helpers of the Kotlin and DataStore libraries, as the decompiled code calls them.
 */
public abstract class MathUtils {
    public static Preferences.Key<String> stringKey(String name) {
        return PreferencesKeys.stringKey(name);
    }

    // Closes after a failure, keeping the first error and adding a close error to it as suppressed.
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
