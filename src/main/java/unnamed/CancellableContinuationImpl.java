package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/**
 * A cancellable continuation with Kotlin's resume(value) extension as a member, for Java callers.
 */
public interface CancellableContinuationImpl<T> extends CancellableContinuation<T> {
    default void resume(T value) {
        // A successful Result is the value itself on the JVM.
        resumeWith(value);
    }
}
