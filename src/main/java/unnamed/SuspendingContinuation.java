/*
 * Continuation state for a suspending readPaneGeometry call on a PaneGeometryStore. When resumed,
 * it stores the result and calls readPaneGeometry again, passing itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public final PaneGeometryStore owner;
    public String label;
    public int resumeState;

    public SuspendingContinuation(PaneGeometryStore paneGeometryStore, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = paneGeometryStore;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of resumeState before re-entering.
        this.resumeState |= 0x80000000;
        return owner.readPaneGeometry(null, null, this);
    }
}
