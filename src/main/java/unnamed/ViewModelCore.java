package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Loads a value in a suspend call that OwnerContinuation resumes; a null key re-enters with the
 * state the frame saved.
 */
public abstract class ViewModelCore {
    public abstract Object load(Object key, Continuation continuation);
}
