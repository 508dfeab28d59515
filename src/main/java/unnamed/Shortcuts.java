/*
 * Reads the current theme colours and type scale from their composition locals through the given
 * composer.
 */
package unnamed;

/**
 * MaterialTheme.colorScheme and MaterialTheme.typography read in one call.
 */
public final class Shortcuts {
    /**
     * The cast throws if the value provided for this local is not a ThemeColors.
     */
    public static ThemeColors colorScheme(UiComposer composer) {
        return (ThemeColors) composer.consume(ColorLocals.colorScheme);
    }

    public static TypeScale typography(UiComposer composer) {
        return (TypeScale) composer.consume(TypographyLocals.typography);
    }
}
