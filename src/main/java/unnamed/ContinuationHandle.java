package unnamed;

import kotlin.coroutines.Continuation;

/** The continuation a suspend function's frame resumes when it completes (Kotlin's Continuation). */
public interface ContinuationHandle extends Continuation {
}
