package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class SessionRow {
    // The app's background work runs on the default dispatcher.
    public static CoroutineDispatcher dispatcher() {
        return Dispatchers.getDefault();
    }
}
