package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty, under the key bar's name: what rememberedValue returns for a slot never written. */
public final class ComposerEmpty {
    public static final Object EMPTY = Composer.Companion.getEmpty();
}
