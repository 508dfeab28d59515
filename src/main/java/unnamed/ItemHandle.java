package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

/**
 * A prefetch request of a lazy list, which can be cancelled while still pending.
 */
public final class ItemHandle {
    public final LazyLayoutPrefetchState.PrefetchHandle handle;

    public ItemHandle(LazyLayoutPrefetchState.PrefetchHandle handle) {
        this.handle = handle;
    }
}
