package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Composer.Empty: what rememberedValue returns for a slot not yet written.
 */
public final class ComposerConsts {
    public static final Object empty = Composer.Companion.getEmpty();
}
