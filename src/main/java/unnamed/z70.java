package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/** R8's name for EmptyCoroutineContext: d is the instance. */
public final class z70 {
    public static final EmptyCoroutineContext d = EmptyCoroutineContext.INSTANCE;
}
