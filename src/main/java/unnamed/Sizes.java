/*
 * Bridges TerminalUtilsUi's size helpers to UiModifier chains. Each method unwraps its argument,
 * appends one size or fill constraint and returns a new UiModifier wrapper. The static fields are
 * the same fills applied once to the empty Modifier.Companion.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Size modifiers (foundation SizeKt): the fill constants and dp sizes.
 */
public final class Sizes {
    /**
     * Built once at class load from Modifier.Companion, so each starts its own chain rather than
     * extending a caller's.
     */
    public static final FillModifier fillSize = new FillModifier(TerminalUtilsUi.fillSize(Modifier.Companion));
    public static final FillModifier fillWidth = new FillModifier(TerminalUtilsUi.fillWidth(Modifier.Companion));
    public static final FillModifier fillHeight = new FillModifier(TerminalUtilsUi.fillHeight(Modifier.Companion));

    public static UiModifier fillMaxSize(UiModifier modifier) {
        return new UiModifier(TerminalUtilsUi.fillSize(UiModifier.unwrap(modifier)));
    }

    public static UiModifier fillMaxWidth(UiModifier modifier) {
        return new UiModifier(TerminalUtilsUi.fillWidth(UiModifier.unwrap(modifier)));
    }

    /**
     * One value is passed for the whole size, while width and height below each pass a single
     * dimension.
     */
    public static UiModifier size(UiModifier modifier, float size) {
        return new UiModifier(TerminalUtilsUi.sizeOf(UiModifier.unwrap(modifier), size));
    }

    /**
     * Makes the same call as SizeModifiers.width.
     */
    public static UiModifier width(UiModifier modifier, float width) {
        return new UiModifier(TerminalUtilsUi.widthOf(UiModifier.unwrap(modifier), width));
    }

    public static UiModifier height(UiModifier modifier, float height) {
        return new UiModifier(TerminalUtilsUi.heightOf(UiModifier.unwrap(modifier), height));
    }
}
