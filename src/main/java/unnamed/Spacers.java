/*
 * Calls Compose's Spacer directly with the given modifier and composer and a changed mask of 0.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;

/** Spacer. */
public final class Spacers {
    public static void spacer(UiComposer composer, UiModifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
