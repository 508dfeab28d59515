package unnamed;

/**
 * TopAppBarDefaults.topAppBarColors with the container and scrolled container colours given
 * (defaults 60: the content colours stay the theme's).
 */
public final class ColorConstants {
    public static Object color(long containerColor, long scrolledContainerColor, long navigationIconColor,
            long titleColor, long actionIconColor, UiComposer composer, int defaults) {
        return SessionSettingsUi.themeBarColors(containerColor, scrolledContainerColor, composer, 0);
    }
}
