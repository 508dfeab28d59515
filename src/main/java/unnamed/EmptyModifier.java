package unnamed;

import androidx.compose.ui.Modifier;

/**
 * The empty modifier (Modifier.Companion).
 */
public final class EmptyModifier extends UiModifier {
    public static final EmptyModifier instance = new EmptyModifier();

    private EmptyModifier() {
        super(Modifier.Companion);
    }
}
