package unnamed;

/**
 * material3 TopAppBar with only the title and colours given (defaults 190): the theme page's bar.
 * The title is a composable lambda; anything else leaves the title empty.
 */
public final class ThemeButtonDefaults {
    public static void button(Object title, Object modifier, Object navigationIcon, Object actions, float expandedHeight,
            Object windowInsets, Object colors, UiComposer composer, int changed, int defaults) {
        SessionSettingsUi.ThemeTopBar(title instanceof kotlin.jvm.functions.Function2 ? title : null,
                (androidx.compose.material3.TopAppBarColors) colors, composer, 0);
    }
}
