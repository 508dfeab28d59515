package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Diagnostics {
    // As a value, it carries the visual transformation of a copied text field (ComposableContentWrapper).
    public androidx.compose.ui.text.input.VisualTransformation transformation;

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    // A when over an enum that met none of its constants.
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    // A case that cannot happen.
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
