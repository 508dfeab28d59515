/*
 * Builds a Box measure policy wrapped in BoxPolicy, and emits an empty Box through
 * TerminalUtilsUi.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;

/**
 * A Box's measure policy, and an empty Box.
 */
public final class Boxes {
    public static BoxPolicy boxPolicy(BoxAlign alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }

    public static void box(UiModifier modifier, UiComposer composer, int changed) {
        TerminalUtilsUi.BoxView(UiModifier.unwrap(modifier), composer, 0);
    }
}
