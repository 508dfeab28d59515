package unnamed;

import androidx.compose.ui.Modifier;

/**
 * The empty modifier (Modifier.Companion).
 */
public final class EmptyModifier extends UiModifier {
    public static final EmptyModifier instance = new EmptyModifier();
    // The key bar's and the session menu's name for it.
    public static final EmptyModifier INSTANCE = instance;

    private EmptyModifier() {
        super(Modifier.Companion);
    }
}
