package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * material3 Scaffold with a top bar and content; the other slots stay at their defaults.
 */
public final class Scaffolds {
    public static void scaffold(UiModifier modifier, Function2 topBar, Object bottomBar, Object snackbarHost, Object fab,
            int fabPosition, long containerColor, long contentColor, Object insets, Function3 content,
            UiComposer composer, int changed, int defaults) {
        TerminalUtilsUi.ScaffoldView(topBar, content, composer, 0);
    }
}
