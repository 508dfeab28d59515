package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * A job a node's scope carries under KEY, whose completion can run a handler.
 */
public final class ScopeJob extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<ScopeJob> KEY = new CoroutineContext.Key<ScopeJob>() {
    };

    public final Job job;

    public ScopeJob(Job job) {
        super(KEY);
        this.job = job;
    }

    public RippleHandle onCompletion(RippleRequest request) {
        return new RippleHandle(job.invokeOnCompletion(request));
    }
}
