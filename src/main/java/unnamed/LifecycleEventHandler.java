/*
 * Maps lifecycle events onto a run loop and its waiters. Creation launches the run body in scope.
 * Start wakes suspended frame waiters and any continuation held back by a stop request. Stop only
 * records that request under the registry lock, and destroy calls destroy on the registry. Pause,
 * resume and any-events are ignored.
 */
package unnamed;

import java.util.ArrayList;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LifecycleEventHandler implements LifecycleObserver {

    public Measured dispatcher;
    public LifecycleRegistry lifecycleRegistry;
    public FrameWaiter callbackHolder;
    public CoroutineScope scope;

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        LifecycleRegistry registry = this.lifecycleRegistry;

        switch (event) {
            case ON_CREATE: {
                // CoroutineStart.UNDISPATCHED starts the body on the calling thread and runs it up
                // to its first suspension.
                TerminalUtils.launch(
                        this.scope,
                        null,
                        CoroutineStart.UNDISPATCHED,
                        new RecomposerRunBody(this.dispatcher, registry, lifecycleOwner, this, null, 11),
                        1
                );
                break;
            }
            case ON_START: {
                FrameWaiter holder = this.callbackHolder;
                if (holder != null) {
                    MutexState mutexState = (MutexState) holder.target;
                    // If no pass is running, the current and spare lists are swapped under the
                    // lock, so continuations that register while the old list is being resumed go
                    // into the other list. The old list is then resumed in order and cleared so it
                    // can be reused.
                    synchronized (mutexState.lock) {
                        boolean isJobActive = false;
                        // The monitor is reentrant, so this nested block on the same lock only
                        // reads processing.
                        synchronized (mutexState.lock) {
                            isJobActive = mutexState.processing;
                        }
                        if (!isJobActive) {
                            ArrayList<Continuation> active = (ArrayList<Continuation>) mutexState.current;
                            Object spare = mutexState.spare;
                            mutexState.current = (ArrayList<Continuation>) spare;
                            mutexState.spare = active;
                            mutexState.processing = true;
                            int size = active.size();
                            for (int i = 0; i < size; i++) {
                                Continuation continuation = active.get(i);
                                continuation.resume(Unit.INSTANCE);
                            }
                            active.clear();
                        }
                    }
                }

                // The stop continuation is taken under the lock but resumed after the lock is
                // released, so its code does not run while recomposer.lock is held.
                CancellableContinuation stopJob = null;
                LifecycleRegistry recomposer = this.lifecycleRegistry;
                synchronized (recomposer.lock) {
                    if (recomposer.stopRequested) {
                        recomposer.stopRequested = false;
                        stopJob = recomposer.takeResumeTarget();
                    }
                }

                if (stopJob != null) {
                    ((CancellableContinuationImpl) stopJob).resume(Unit.INSTANCE);
                }
                break;
            }
            case ON_STOP: {
                LifecycleRegistry r = this.lifecycleRegistry;
                synchronized (r.lock) {
                    // Only records the request; a later ON_START clears it and resumes the
                    // continuation taken from the registry.
                    r.stopRequested = true;
                }
                break;
            }
            case ON_DESTROY: {
                this.lifecycleRegistry.destroy();
                break;
            }
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                break;
            default: {
                // Any constant not handled above reaches Diagnostics.unreachable.
                Diagnostics.unreachable();
                break;
            }
        }
    }
}
