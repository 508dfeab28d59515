/*
 * Provides a LocalKey whose read wraps the current MaterialTheme typography in a new TypeScale
 * each time.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

/**
 * MaterialTheme.typography, consumed as TypeScale.
 */
public final class TypographyLocals {
    public static final LocalKey typography = new LocalKey(null) {
        @Override
        public Object read(Composer composer) {
            return new TypeScale(MaterialTheme.INSTANCE.getTypography(composer, 6));
        }
    };
}
