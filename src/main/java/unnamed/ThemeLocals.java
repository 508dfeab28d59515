package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

/** MaterialTheme.colorScheme, consumed as the session menu's Palette. */
public final class ThemeLocals {
    public static final LocalKey COLOR_SCHEME = new LocalKey(null) {
        @Override
        public Object read(Composer composer) {
            return new Palette(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
        }
    };
}
