package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * A completion handler registration that can be removed.
 */
public final class RippleHandle {
    public final DisposableHandle handle;

    public RippleHandle(DisposableHandle handle) {
        this.handle = handle;
    }

    public void dispose() {
        handle.dispose();
    }
}
