package unnamed;

/**
 * A continuation with Kotlin's resume(value) extension as a member, for Java callers.
 */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
    default void resume(T value) {
        // A successful Result is the value itself on the JVM.
        resumeWith(value);
    }
}
