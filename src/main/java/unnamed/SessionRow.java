package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class SessionRow {
    // The app's background work runs on the default dispatcher.
    public static CoroutineDispatcher dispatcher() {
        return Dispatchers.getDefault();
    }

    // The settings button's gear icon in the surrounding content colour.
    public static void render(UiComposer composer, int changed) {
        TerminalUtilsUi.IconContent(MenuIcons.getSettings(), 0L, composer, 0);
    }
}
