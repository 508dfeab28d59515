package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

/**
 * The semantics property key a ValueSink receives; hands on to the library key.
 */
public final class SemanticsKey {
    public final SemanticsPropertyKey key;

    public SemanticsKey(SemanticsPropertyKey key) {
        this.key = key;
    }
}
