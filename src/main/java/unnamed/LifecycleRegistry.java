package unnamed;

/**
 * The frame clock state LifecycleEventHandler drives: ON_STOP records a stop request, ON_START
 * takes it back and resumes the continuation waiting on it, ON_DESTROY ends the run.
 */
public final class LifecycleRegistry {
    public final Object lock = new Object();

    public boolean stopRequested;

    // The continuation waiting for the clock to run again.
    public CancellableContinuationImpl resumeTarget;

    public boolean destroyed;

    // Run once when destroyed (RecomposerRunBody's cleanup).
    public Runnable onDestroy;

    public CancellableContinuationImpl takeResumeTarget() {
        CancellableContinuationImpl target = resumeTarget;
        resumeTarget = null;
        return target;
    }

    // Runs until destroyed: the cleanup waits for destroy(), or runs now when that already happened.
    public void runUntilDestroyed(Runnable cleanup) {
        synchronized (lock) {
            if (!destroyed) {
                onDestroy = cleanup;
                return;
            }
        }
        cleanup.run();
    }

    public void destroy() {
        Runnable cleanup;
        CancellableContinuationImpl waiting;
        synchronized (lock) {
            destroyed = true;
            cleanup = onDestroy;
            onDestroy = null;
            waiting = takeResumeTarget();
        }
        if (waiting != null) {
            waiting.cancel(null);
        }
        if (cleanup != null) {
            cleanup.run();
        }
    }
}
