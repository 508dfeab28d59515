package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

/** Padding and vertical scrolling for the settings pages. */
public final class PaddingUtils {
    // The second input dialog's button label (not in the code).
    public static final ComposableLambda dialogButtonLabel = TerminalSettingsUiKt.emptyLabel;

    public static UiModifier padding(UiModifier modifier, ContentPadding padding) {
        return new UiModifier(TerminalSettingsUiKt.paddingValuesOf(UiModifier.unwrap(modifier), padding));
    }

    public static UiModifier paddingAll(UiModifier modifier, float all) {
        return new UiModifier(TerminalSettingsUiKt.paddingAllOf(UiModifier.unwrap(modifier), all));
    }

    public static UiModifier verticalScroll(UiModifier modifier, ScrollState state, boolean enabled) {
        return new UiModifier(TerminalSettingsUiKt.verticalScrollOf(UiModifier.unwrap(modifier), state, enabled));
    }

    // The key bar's padding(horizontal, vertical); mask bit 1 leaves vertical at 0.
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int mask) {
        return ModifierExt.padding(modifier, horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    public static Modifier horizontalScroll(Modifier modifier, ScrollState state, boolean reverse) {
        return ScrollKt.horizontalScroll(modifier, state, true, null, reverse);
    }

    public static ScrollState rememberScrollState(UiComposer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    // Start and end padding in dp for a layout direction (RowPlacer).
    public static float startPadding(ContentPadding padding, androidx.compose.ui.unit.LayoutDirection direction) {
        return padding.startPadding(direction);
    }

    public static float endPadding(ContentPadding padding, androidx.compose.ui.unit.LayoutDirection direction) {
        return padding.endPadding(direction);
    }
}
