package unnamed;

import kotlin.coroutines.Continuation;

/** The state-machine frame of a suspend function (Kotlin's ContinuationImpl), under ContinuationState's name. */
public abstract class ContinuationBase extends Continuation2 {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
