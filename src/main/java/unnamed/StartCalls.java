/*
 * Unwraps the modifier and hands it to TerminalUtilsUi.SpacerView with changed flags 0.
 */
package unnamed;

/**
 * Spacer.
 */
public final class StartCalls {
    public static void spacer(UiComposer composer, UiModifier modifier) {
        TerminalUtilsUi.SpacerView(UiModifier.unwrap(modifier), composer, 0);
    }
}
