package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;

/**
 * The window insets of the composition's view; ime is the keyboard's.
 */
public final class Insets {
    public final WindowInsets ime;

    private Insets(WindowInsets ime) {
        this.ime = ime;
    }

    public static Insets current(UiComposer composer) {
        return new Insets(WindowInsets_androidKt.getIme(WindowInsets.Companion, composer, 6));
    }
}
