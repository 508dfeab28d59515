package unnamed;

/** MaterialTheme.colorScheme, consumed as the session menu's Palette. */
public final class ThemeLocals {
    public static final LocalKey COLOR_SCHEME = ColorLocals.colorScheme;
}
