/*
 * Shows the icon's vector with its description, unwrapped modifier and tint through IconView,
 * which always gets 0 as its changed flags.
 */
package unnamed;

/**
 * material3 Icon for a vector icon.
 */
public final class IconViews {
    public static void icon(VectorIcon icon, String description, UiModifier modifier, long tint, UiComposer composer,
            int changed, int defaults) {
        TerminalUtilsUi.IconView(icon.vector, description, UiModifier.unwrap(modifier), tint, composer, 0);
    }
}
