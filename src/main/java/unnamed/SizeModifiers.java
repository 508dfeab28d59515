/*
 * Unwraps the modifier, appends a fixed width through TerminalUtilsUi, and wraps the result again.
 */
package unnamed;

/** Modifier.width in dp. */
public final class SizeModifiers {
    public static UiModifier width(UiModifier modifier, float width) {
        return new UiModifier(TerminalUtilsUi.widthOf(UiModifier.unwrap(modifier), width));
    }
}
