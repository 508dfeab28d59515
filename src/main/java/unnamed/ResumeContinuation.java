/*
 * Continuation for PaneGeometryStore.update: on resume it saves the value in result, sets the sign
 * bit of state and re-enters update with itself and null and zero arguments.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int state;
    public final PaneGeometryStore owner;
    public Object result;

    public ResumeContinuation(PaneGeometryStore paneGeometryStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = paneGeometryStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.update(null, null, 0L, 0L, this);
    }
}
