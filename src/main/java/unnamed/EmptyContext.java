/*
 * Holds the empty coroutine context as one shared static instance.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The empty coroutine context.
 */
public final class EmptyContext {
    public static final EmptyCoroutineContext instance = EmptyCoroutineContext.INSTANCE;
}
