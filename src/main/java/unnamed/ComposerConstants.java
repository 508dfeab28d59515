package unnamed;

import androidx.compose.runtime.Composer;

/** The composer's marker for a slot not yet remembered (Composer.Empty). */
public final class ComposerConstants {
    public static final Object EMPTY = Composer.Companion.getEmpty();
}
