package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

/** MaterialTheme.colorScheme, consumed as SessionSettings. */
public final class SessionLocals {
    public static final LocalKey SETTINGS = new LocalKey(null) {
        @Override
        public Object read(Composer composer) {
            return new SessionSettings(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
        }
    };
    // The profile editor's name for it.
    public static final LocalKey sessionKey = SETTINGS;
}
