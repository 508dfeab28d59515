package unnamed;

import androidx.compose.foundation.text.KeyboardActions;

/** The IME action callbacks of a copied text field (ComposableContentWrapper); KeyboardActions is final. */
public final class InputActions {
    public final KeyboardActions actions;

    public InputActions(KeyboardActions actions) {
        this.actions = actions;
    }
}
