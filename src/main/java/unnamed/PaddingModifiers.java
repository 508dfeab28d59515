package unnamed;

/** Modifier.padding(horizontal, vertical) in dp; bit 0 of defaults leaves horizontal at 0. */
public final class PaddingModifiers {
    public static UiModifier padding(UiModifier modifier, float horizontal, float vertical, int defaults) {
        if ((defaults & 1) != 0) {
            horizontal = 0.0F;
        }
        return new UiModifier(TerminalUtilsUi.paddingOf(UiModifier.unwrap(modifier), horizontal, vertical, horizontal, vertical));
    }
}
