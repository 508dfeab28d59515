/*
 * Each helper unwraps a UiModifier, hands it to TerminalUtilsUi with the padding or alpha to add,
 * and wraps the returned modifier again so callers keep a UiModifier.
 */
package unnamed;

/**
 * Padding and alpha modifiers.
 */
public final class UiHelpers {
    public static UiModifier alpha(UiModifier modifier, float alpha) {
        return new UiModifier(TerminalUtilsUi.alphaOf(UiModifier.unwrap(modifier), alpha));
    }

    public static UiModifier paddingAll(UiModifier modifier, float all) {
        return new UiModifier(TerminalUtilsUi.paddingOf(UiModifier.unwrap(modifier), all, all, all, all));
    }

    /**
     * Horizontal goes to the first and third sides, and vertical to the second and fourth.
     */
    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        return new UiModifier(TerminalUtilsUi.paddingOf(UiModifier.unwrap(modifier), horizontal, vertical,
                horizontal, vertical));
    }

    // padding(start, top, end, bottom); bit n of defaults leaves side n at 0.
    public static UiModifier paddingWithDefaults(UiModifier modifier, float start, float top, float end,
            float bottom, int defaults) {
        // Example: defaults 5 sets bits 0 and 2, so start and end become 0 while top and bottom
        // keep their given values.
        return new UiModifier(TerminalUtilsUi.paddingOf(UiModifier.unwrap(modifier), (defaults & 1) != 0 ? 0F : start,
                (defaults & 2) != 0 ? 0F : top, (defaults & 4) != 0 ? 0F : end, (defaults & 8) != 0 ? 0F : bottom));
    }
}
