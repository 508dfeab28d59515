package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

/**
 * MaterialTheme.colorScheme, consumed as ThemeColors (and as Palette by the session menu).
 */
public final class ColorLocals {
    public static final LocalKey colorScheme = new LocalKey(null) {
        @Override
        public Object read(Composer composer) {
            return new Palette(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
        }
    };
}
