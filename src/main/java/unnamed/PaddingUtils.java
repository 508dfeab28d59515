package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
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

    public static ScrollState rememberScrollState(UiComposer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
