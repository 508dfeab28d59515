package unnamed;

import androidx.compose.ui.ComposedModifierKt;

/**
 * Resolves composed modifiers against the composition (materializeModifier).
 */
public final class Modifiers {
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return new UiModifier(ComposedModifierKt.materializeModifier(composer, UiModifier.unwrap(modifier)));
    }
}
