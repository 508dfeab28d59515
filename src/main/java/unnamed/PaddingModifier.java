package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/** Size modifiers: fill the size or the width, and a height in dp. */
public final class PaddingModifier {
    public static final FillModifier FILL = new FillModifier(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
    public static final FillModifier FILL_WIDTH = new FillModifier(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));

    // The same padding (dp) on every side.
    public static UiModifier padding(Modifier modifier, float padding) {
        return new UiModifier(TerminalUtilsUi.paddingOf(UiModifier.unwrap(modifier), padding, padding, padding, padding));
    }

    public static UiModifier height(UiModifier modifier, float height) {
        return new UiModifier(TerminalSettingsUiKt.heightOfDp(UiModifier.unwrap(modifier), height));
    }
}
