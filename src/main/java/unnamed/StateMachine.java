package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A state flow whose collect is a suspend state machine; StateFlowContinuation resumes it.
 */
public abstract class StateMachine {
    public abstract Object collect(Collector collector, Continuation continuation);

    // A null collector makes collect take the one saved in the continuation.
    public static Object continueFrom(StateMachine machine, Continuation continuation) {
        return machine.collect(null, continuation);
    }
}
