package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope whose context is readable as a field.
 */
public final class ScopeWithContext implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    public ScopeWithContext(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
