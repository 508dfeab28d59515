package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty: what rememberedValue returns for a slot never written. */
public final class ComposerSlots {
    public static final Object EMPTY = Composer.Companion.getEmpty();
}
